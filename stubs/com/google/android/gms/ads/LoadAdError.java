// Stand-in for the Google Mobile Ads SDK load error: always the no-fill error.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError() {
        super(3, "No fill.");
    }
}
