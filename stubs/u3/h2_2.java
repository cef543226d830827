// Stand-in for the Google Mobile Ads SDK background initialisation task (the second executor's).
package u3;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class h2_2 extends g2_2 {
    public h2_2(j2_2 manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
