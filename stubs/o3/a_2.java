// Stand-in for the Google Mobile Ads SDK app open ad: every load fails with no fill; none is ever shown.
package o3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import m3.e_2;
import m3.i_2;
import m3.j_2;

public abstract class a_2 {

    public static void a(Context context, String adUnitId, e_2 request, int orientation, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new j_2()));
    }

    public abstract void b(i_2 callback);

    public abstract void c(Activity activity);

    public abstract static class a_3 {
        public abstract void b(Object ad);

        public abstract void a(j_2 error);
    }
}
