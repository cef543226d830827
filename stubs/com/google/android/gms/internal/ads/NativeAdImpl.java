// Stand-in for the Google Mobile Ads SDK native ad implementation; never made, as no ad loads.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class NativeAdImpl extends NativeAd {
    public Assets assets;
    public Image icon;

    public interface Assets {
        String getHeadline() throws RemoteException;
    }

    public static class Image {
        public Drawable drawable;
    }
}
