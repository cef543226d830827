/*
 * Marks the panel as left-side in SliderPrefs, then has the settings screen redraw its side
 * buttons, so the refresh reads the new value.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class LeftButtonListener implements View.OnClickListener {
    public final SettingActivity activity;

    public LeftButtonListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SliderPrefs.editor.putBoolean("isleft", true);
        SliderPrefs.editor.commit();
        activity.refreshSideButtons();
    }
}
