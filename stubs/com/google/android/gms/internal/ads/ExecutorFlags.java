// Stand-in for the Google Mobile Ads SDK flags for background work.
package com.google.android.gms.internal.ads;

public class ExecutorFlags {
    public static final Flag INITIALIZE_IN_BACKGROUND = new Flag();
    public static final Flag INITIALIZE_ON_LOADER = new Flag();
    public static final Flag LOAD_ON_LOADER = new Flag();
}
