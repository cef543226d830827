/*
 * Flips the BOOT_BUTTON boolean in the settings helper's preferences and swaps the bootup switch
 * image between the on and off drawables.
 */
package app.settings.listeners;

import android.view.View;
import android.widget.ImageView;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

public class BootToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BootToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.settingsHelper.isBootEnabled()) {
            activity.settingsHelper.editor.putBoolean("BOOT_BUTTON", false);
            // apply queues the write and commit then writes synchronously, so the value is on disk
            // before the image changes.
            activity.settingsHelper.editor.apply();
            activity.settingsHelper.editor.commit();
            ((ImageView) activity.findViewById(R.id.bootup)).setImageResource(R.drawable.s_button);
        } else {
            activity.settingsHelper.editor.putBoolean("BOOT_BUTTON", true);
            activity.settingsHelper.editor.apply();
            activity.settingsHelper.editor.commit();
            ((ImageView) activity.findViewById(R.id.bootup)).setImageResource(R.drawable.on_btn);
        }
    }
}
