// Stand-in for androidx MultiDex (g1.a_2): this runtime loads all classes itself, so install does nothing.
package g1;

import android.content.Context;

public class a_2 {

    public static void e(Context context) {
    }
}
