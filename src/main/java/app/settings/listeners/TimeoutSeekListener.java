/*
 * Saves the slider value in milliseconds under "timeout" on each change, so progress 5 is stored
 * as 5000. The 1000L literal makes the product a long, so it cannot overflow int.
 */
package app.settings.listeners;

import android.widget.SeekBar;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class TimeoutSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingActivity activity;

    public TimeoutSeekListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Shown in seconds, stored in milliseconds.
        SliderPrefs.editor.putLong("timeout", progress * 1000L);
        SliderPrefs.editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
