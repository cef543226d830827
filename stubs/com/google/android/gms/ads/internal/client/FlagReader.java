// Stand-in for the Google Mobile Ads SDK flag reader holder.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.Flags;

public class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();
    public final Flags flags = new Flags();
}
