// Stand-in for the Google Mobile Ads SDK ad listener wrapper.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.AdListener;

public class AdListenerWrapper {
    final AdListener listener;

    public AdListenerWrapper(AdListener listener) {
        this.listener = listener;
    }
}
