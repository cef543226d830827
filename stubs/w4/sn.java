// Stand-in for the Google Mobile Ads SDK flag registry.
package w4;

import android.content.Context;

public class sn {
    public static final mn D7 = new mn();
    public static final mn E7 = new mn();

    public static void c(Context context) {
    }

    public Object a(mn flag) {
        return flag.e();
    }
}
