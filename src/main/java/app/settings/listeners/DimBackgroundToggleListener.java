/*
 * Flips the stored dimBg_Switch text between on and off, off by default, and shows the matching
 * switch image; any value other than off, in any case, counts as on and flips to off.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class DimBackgroundToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public DimBackgroundToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SliderPrefs.prefs.getString("dimBg_Switch", "off").equalsIgnoreCase("off")) {
            SliderPrefs.editor.putString("dimBg_Switch", "on");
            SliderPrefs.editor.commit();
            activity.dimBgSwitch.setImageResource(R.drawable.on_btn);
        } else {
            SliderPrefs.editor.putString("dimBg_Switch", "off");
            SliderPrefs.editor.commit();
            activity.dimBgSwitch.setImageResource(R.drawable.s_button);
        }
    }
}
