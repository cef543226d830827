// Stand-in for the Google Mobile Ads SDK background ad load task.
package u3;

import com.google.android.gms.ads.AdLoader;

public class f2_2 implements Runnable {
    private final AdLoader a;
    private final b2_2 b;

    public f2_2(AdLoader loader, b2_2 request, int type) {
        a = loader;
        b = request;
    }

    @Override
    public void run() {
        a.loader.U2(a.requestMaker.a(a.context, b));
    }
}
