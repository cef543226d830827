/*
 * Flips the stored lock_switch text between on and off only when SliderPrefs.checkPermission
 * passes; otherwise it requests the permission with code 11 and leaves the flag unchanged.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class LockToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LockToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Rechecked on every click and kept on the activity, so once the permission is granted the
        // next click toggles.
        activity.isPermissionGranted = SliderPrefs.checkPermission(activity, -1);
        if (activity.isPermissionGranted) {
            if (SliderPrefs.prefs.getString("lock_switch", "off").equalsIgnoreCase("off")) {
                SliderPrefs.editor.putString("lock_switch", "on");
                SliderPrefs.editor.commit();
                activity.lockSwitch.setImageResource(R.drawable.on_btn);
            } else {
                SliderPrefs.editor.putString("lock_switch", "off");
                SliderPrefs.editor.commit();
                activity.lockSwitch.setImageResource(R.drawable.s_button);
            }
        } else {
            SliderPrefs.requestPermission(activity, 11);
        }
    }
}
