// Stand-in for the Google Mobile Ads SDK native ad (body, call to action, media content).
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract Object getMediaContent();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
