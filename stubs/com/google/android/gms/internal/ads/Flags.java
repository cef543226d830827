// Stand-in for the Google Mobile Ads SDK flag registry.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class Flags {
    public static final Flag INITIALIZE_OFF_CALLING_THREAD = new Flag();
    public static final Flag LOAD_OFF_CALLING_THREAD = new Flag();

    public static void initialize(Context context) {
    }

    public boolean read(Flag flag) {
        return flag.get();
    }
}
