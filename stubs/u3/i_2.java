// Stand-in for the Google Mobile Ads SDK ad loader builder task.
package u3;

import android.content.Context;

import w4.yw;

public class i_2 {
    public i_2(l_2 clientFactory, Context context, String adUnitId, yw adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new e0_2();
    }
}
