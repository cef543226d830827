// Stand-in for the Google Mobile Ads SDK ad loader: every load fails with no fill.
package com.google.android.gms.ads.internal.client;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.LoadAdError;

public class RemoteAdLoader {
    private final AdLoaderBuilderBase builder;

    public RemoteAdLoader(AdLoaderBuilderBase builder) {
        this.builder = builder;
    }

    public void loadAd(Object request) throws RemoteException {
        AdListenerWrapper wrapper = builder.adListener;
        if (wrapper != null) {
            new Handler(Looper.getMainLooper()).post(() -> wrapper.listener.onAdFailedToLoad(new LoadAdError()));
        }
    }
}
