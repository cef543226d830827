// Stand-in for the Google Mobile Ads SDK ad listener wrapper.
package u3;

import com.google.android.gms.ads.AdListener;

public class c3_2 {
    final AdListener a;

    public c3_2(AdListener listener) {
        a = listener;
    }
}
