/*
 * Saves the slider's progress under "height" on each change, whether or not the user made it,
 * since fromUser is not checked. The tracking callbacks do nothing.
 */
package app.settings.listeners;

import android.widget.SeekBar;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class HeightSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final SettingActivity activity;

    public HeightSeekListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Each step of a drag commits, so dragging from 0 to 50 may write dozens of times.
        SliderPrefs.editor.putInt("height", progress);
        SliderPrefs.editor.commit();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
