/*
 * Marks the panel as right-side in SliderPrefs, then has the settings screen redraw its side
 * buttons, so the refresh reads the new value.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class RightButtonListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RightButtonListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        SliderPrefs.editor.putBoolean("isleft", false);
        SliderPrefs.editor.commit();
        activity.refreshSideButtons();
    }
}
