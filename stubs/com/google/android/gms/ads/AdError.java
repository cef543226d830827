// Stand-in for the Google Mobile Ads SDK ad error (code and message).
package com.google.android.gms.ads;

public class AdError {
    final int code;
    final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
