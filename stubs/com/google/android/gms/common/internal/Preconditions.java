// Stand-in for the Google Play services preconditions.
package com.google.android.gms.common.internal;

import java.util.Objects;

public class Preconditions {
    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
