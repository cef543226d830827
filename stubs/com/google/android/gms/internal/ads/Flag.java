// Stand-in for the Google Mobile Ads SDK feature flag: every flag reads false.
package com.google.android.gms.internal.ads;

public class Flag {
    public boolean get() {
        return false;
    }
}
