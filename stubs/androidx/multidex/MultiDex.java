// Stand-in for androidx MultiDex: this runtime loads all classes itself, so install does nothing.
package androidx.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
