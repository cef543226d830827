// Stand-in for androidx GridLayoutManager: spanCount items per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(spanCount);
    }
}
