// Stand-in for the Google Mobile Ads SDK ad request and its builder.
package com.google.android.gms.ads;

public class AdRequest {
    AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
