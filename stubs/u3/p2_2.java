// Stand-in for the Google Mobile Ads SDK ad loader: every load fails with no fill.
package u3;

import android.os.Handler;
import android.os.Looper;

import m3.j_2;

public class p2_2 {
    private final q2_2 q;

    public p2_2(q2_2 loader) {
        q = loader;
    }

    public void U2(Object request) {
        c3_2 l = q.a;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.a.f(new j_2()));
        }
    }
}
