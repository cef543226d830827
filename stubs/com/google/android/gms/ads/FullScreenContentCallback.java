// Stand-in for the Google Mobile Ads SDK full screen content callback.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);
}
