/*
 * Flips the stored wave text between on and off, off by default, and swaps the wave image between
 * its selected and plain drawables; any value other than off counts as on.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class WaveToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public WaveToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (SliderPrefs.prefs.getString("wave", "off").equalsIgnoreCase("off")) {
            SliderPrefs.editor.putString("wave", "on");
            SliderPrefs.editor.commit();
            activity.waveSelect.setImageResource(R.drawable.use_waves_a);
        } else {
            SliderPrefs.editor.putString("wave", "off");
            SliderPrefs.editor.commit();
            activity.waveSelect.setImageResource(R.drawable.use_waves);
        }
    }
}
