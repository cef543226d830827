// Stand-in for the Google Mobile Ads SDK ad loader builder: keeps the ad listener for the loader.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.NativeAdListenerWrapper;

public class AdLoaderBuilder extends AdLoaderBuilderBase {
    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        return new RemoteAdLoader(this);
    }
}
