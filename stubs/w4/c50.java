// Stand-in for the Google Mobile Ads SDK logger.
package w4;

import android.util.Log;

public class c50 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void e(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
