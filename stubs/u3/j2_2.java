// Stand-in for the Google Mobile Ads SDK settings manager: initialisation completes at once.
package u3;

import android.content.Context;

import java.util.ArrayList;

import s3.a_2;
import s3.b_2;
import w4.yw;

public class j2_2 {
    private static final j2_2 g = new j2_2();
    public final ArrayList<b_2> a = new ArrayList<>();
    public final Object b = new Object();
    public final Manager c = new Manager();
    public boolean d;
    public boolean e;
    // request configuration
    public final Object f = new Object();

    public static j2_2 c() {
        return g;
    }

    public a_2 b() {
        return new a_2();
    }

    public void e(Context context, String appId, b_2 listener) {
        d = false;
        e = true;
        for (b_2 l : a) {
            l.a(b());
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
