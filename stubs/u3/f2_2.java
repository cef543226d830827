// Stand-in for the Google Mobile Ads SDK background ad load task.
package u3;

import m3.d_2;

public class f2_2 implements Runnable {
    private final d_2 a;
    private final b2_2 b;

    public f2_2(d_2 loader, b2_2 request, int type) {
        a = loader;
        b = request;
    }

    @Override
    public void run() {
        a.c.U2(a.a.a(a.b, b));
    }
}
