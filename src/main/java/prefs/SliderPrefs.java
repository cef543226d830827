/*
 * Static helpers for the setup screens, plus preferences stored under the app's package name. Each
 * permission check reads the system's current state on every call, so results are never cached.
 * Constructing an instance is what fills the static prefs and editor, so an instance must exist
 * before setPermissionsFlowActive is called.
 */
package prefs;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;

/**
 * The panel's settings, in the package-named preferences the accessibility service reads, and the
 * permission checks of the setup screens.
 */
public class SliderPrefs {
    /**
     * Shared by every instance; each construction replaces it with the same package-named file.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Runtime permissions that hasPermissions is meant to be given.
     */
    public static String[] permissions = {Manifest.permission.BLUETOOTH_CONNECT};

    public SliderPrefs(Context context) {
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * Returns false at the first permission not granted; an empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] perms) {
        for (String p : perms) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the app may write system settings.
     */
    public static boolean checkPermission(Context context, int code) {
        // True once the user has let the app change system settings, such as brightness mode or
        // auto-rotation.
        return Settings.System.canWrite(context);
    }

    public static void requestPermission(Activity activity, int code) {
        // Opens the system screen for this package's write-settings permission; the result comes
        // back to the activity under the given request code.
        activity.startActivityForResult(new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())), code);
    }

    public static boolean isAccessibilityEnabled(Context context) {
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        // The setting is a colon-separated list of "package/service" entries, or null when none is
        // set, which counts as disabled. For example, "pkg/.services.Accessibility_Service"
        // matches because it contains "pkg/".
        return services != null && services.contains(context.getPackageName() + "/");
    }

    public static boolean isOverlayEnabled(Context context) {
        return Settings.canDrawOverlays(context);
    }

    public static boolean isUsageAccessGranted(Context context) {
        AppOpsManager ops = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // Only MODE_ALLOWED counts as granted, so MODE_DEFAULT or MODE_IGNORED give false.
        return ops.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    public static void setPermissionsFlowActive(boolean active) {
        // commit writes synchronously; it fails with a null editor if no SliderPrefs has been
        // constructed yet.
        editor.putBoolean("permissions_flow", active).commit();
    }
}
