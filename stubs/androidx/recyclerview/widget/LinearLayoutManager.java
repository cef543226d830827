// Stand-in for androidx LinearLayoutManager: one item per row.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(1);
    }

    LinearLayoutManager(int span) {
        super(span);
    }
}
