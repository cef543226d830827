// Stand-in for the Google Mobile Ads SDK background initialisation task.
package u3;

import android.content.Context;

import s3.b_2;

public class g2_2 implements Runnable {
    private final j2_2 a;
    private final Context b;
    private final b_2 c;

    public g2_2(j2_2 manager, Context context, b_2 listener) {
        a = manager;
        b = context;
        c = listener;
    }

    @Override
    public void run() {
        a.e(b, null, c);
    }
}
