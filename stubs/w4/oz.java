// Stand-in for the Google Mobile Ads SDK native ad loaded listener wrapper.
package w4;

import com.google.android.gms.ads.nativead.NativeAd;

public class oz {
    public oz(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
