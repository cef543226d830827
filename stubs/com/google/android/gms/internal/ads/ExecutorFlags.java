// Stand-in for the Google Mobile Ads SDK flags for background work.
package com.google.android.gms.internal.ads;

public class ExecutorFlags {
    public static final Flag initializeInBackground = new Flag();
    public static final Flag initializeOnLoader = new Flag();
    public static final Flag loadOnLoader = new Flag();
}
