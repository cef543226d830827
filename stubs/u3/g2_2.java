// Stand-in for the Google Mobile Ads SDK background initialisation task.
package u3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class g2_2 implements Runnable {
    private final j2_2 a;
    private final Context b;
    private final OnInitializationCompleteListener c;

    public g2_2(j2_2 manager, Context context, OnInitializationCompleteListener listener) {
        a = manager;
        b = context;
        c = listener;
    }

    @Override
    public void run() {
        a.e(b, null, c);
    }
}
