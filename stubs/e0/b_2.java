// Stand-in for androidx.core ActivityCompat (e0.b_2): asks for runtime permissions.
package e0;

import android.app.Activity;

public class b_2 {

    public static void e(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
