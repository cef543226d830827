// Stand-in for the Google Mobile Ads SDK background executors.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AdExecutors {
    public static final Executor BACKGROUND = Executors.newCachedThreadPool();
    public static final Executor LOADER = BACKGROUND;
}
