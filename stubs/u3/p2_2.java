// Stand-in for the Google Mobile Ads SDK ad loader: every load fails with no fill.
package u3;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;

public class p2_2 {
    private final q2_2 q;

    public p2_2(q2_2 loader) {
        q = loader;
    }

    public void U2(Object request) {
        c3_2 l = q.a;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.a.onAdFailedToLoad(new LoadAdError()));
        }
    }
}
