/*
 * Flips the stored flash_flag text between on and off, off by default, and shows the matching
 * switch image; any value other than off, in any case, counts as on.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class FlashToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public FlashToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SliderPrefs.prefs.getString("flash_flag", "off").equalsIgnoreCase("off")) {
            SliderPrefs.editor.putString("flash_flag", "on");
            SliderPrefs.editor.commit();
            activity.flashSwitch.setImageResource(R.drawable.on_btn);
        } else {
            SliderPrefs.editor.putString("flash_flag", "off");
            SliderPrefs.editor.commit();
            activity.flashSwitch.setImageResource(R.drawable.s_button);
        }
    }
}
