// Stand-in for the Google Mobile Ads SDK settings manager: initialisation completes at once.
package u3;

import android.content.Context;

import java.util.ArrayList;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import w4.yw;

public class j2_2 {
    private static final j2_2 g = new j2_2();
    public final ArrayList<OnInitializationCompleteListener> a = new ArrayList<>();
    public final Object b = new Object();
    public final Manager c = new Manager();
    public boolean d;
    public boolean e;
    // request configuration
    public final Object f = new Object();

    public static j2_2 c() {
        return g;
    }

    public InitializationStatus b() {
        return new InitializationStatus();
    }

    public void e(Context context, String appId, OnInitializationCompleteListener listener) {
        d = false;
        e = true;
        for (OnInitializationCompleteListener l : a) {
            l.onInitializationComplete(b());
        }
        a.clear();
    }

    public void f(Context context) {
    }

    public static class Manager {
        public void p1(i2_2 listener) {
        }

        public void e1(yw adapterCreator) {
        }
    }
}
