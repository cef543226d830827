/*
 * Reads and writes the two volume-unlock switches in the "VOLUME_UNLOCK_BUTTON" preferences file.
 * Both switches read as off until something stores them.
 */
package v6;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The volume-unlock switches, in the preferences PowerService and BootReceiver read.
 */
public class SettingsHelper {
    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public SettingsHelper(Context context) {
        // The file name and the keys below must match what the boot receiver and power service
        // read, or they will see every switch as off.
        prefs = context.getSharedPreferences("VOLUME_UNLOCK_BUTTON", Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public boolean isBootEnabled() {
        // Whether PowerService should start after boot; defaults to false.
        return prefs.getBoolean("BOOT_BUTTON", false);
    }

    public boolean isServiceEnabled() {
        return prefs.getBoolean("POWER_BUTTON", false);
    }

    public void setServiceEnabled(boolean enabled) {
        // commit writes synchronously, so a reader right after this call sees the new value.
        editor.putBoolean("POWER_BUTTON", enabled).commit();
    }
}
