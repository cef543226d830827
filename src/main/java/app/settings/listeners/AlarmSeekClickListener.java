/*
 * Opens a colour picker for the alarm slider. On OK it repaints the settings swatch and saves the
 * colour to SliderPrefs; cancel changes nothing. The swatch background must be a GradientDrawable
 * for the cast to succeed.
 */
package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

import yuku.ambilwarna.AmbilWarnaDialog;

public class AlarmSeekClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public AlarmSeekClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the picker at the current colour; the panel reads "alarm_seek_color" on its next build.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(activity.context, SliderPrefs.prefs.getInt("alarm_seek_color", 1), false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog colorPicker) {
            }

            @Override
            public void onOk(AmbilWarnaDialog colorPicker, int i) {
                ((GradientDrawable) activity.alarmSeekView.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("alarm_seek_color", i);
                // Saving happens only on OK. The picker opens at the stored value, so the next
                // click starts from this colour; with nothing stored it opens at 1.
                SliderPrefs.editor.commit();
            }
        });
        colorPicker.show();
    }
}
