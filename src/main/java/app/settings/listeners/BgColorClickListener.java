/*
 * Opens a colour picker for the panel background. On OK it updates the activity's bgColor,
 * repaints both the colour swatch and the transparency swatch, and saves the colour to
 * SliderPrefs. Cancel changes nothing.
 */
package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

import yuku.ambilwarna.AmbilWarnaDialog;

public class BgColorClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BgColorClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the picker at the current colour; the panel reads "bg_color" on its next build.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(activity.context, activity.bgColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog colorPicker) {
            }

            @Override
            public void onOk(AmbilWarnaDialog colorPicker, int i) {
                // The picker opens at this field, not at the stored value, so it must change too
                // or the next click would start from the old colour.
                activity.bgColor = i;
                ((GradientDrawable) activity.bgColorView.getBackground()).setColor(i);
                ((GradientDrawable) activity.transparencyBgColorView.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("bg_color", i);
                SliderPrefs.editor.commit();
            }
        });
        colorPicker.show();
    }
}
