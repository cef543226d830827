// Stand-in for the Google Mobile Ads SDK native ad loaded listener wrapper.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdListenerWrapper {
    public NativeAdListenerWrapper(NativeAd.OnNativeAdLoadedListener listener) {
    }
}
