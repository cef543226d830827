/*
 * Opens a colour picker for the second gradient colour. On OK it updates the activity's
 * gradientColor2, repaints its swatch and saves the colour to SliderPrefs. Cancel changes nothing.
 */
package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

import yuku.ambilwarna.AmbilWarnaDialog;

public class GradientColor2ClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public GradientColor2ClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the picker at the current colour; the panel reads "gradient_color_2" on its next build.
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(activity.context, activity.gradientColor2, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog colorPicker) {
            }

            @Override
            public void onOk(AmbilWarnaDialog colorPicker, int i) {
                // The picker opens at this field, not at the stored value, so it must change too
                // or the next click would start from the old colour.
                activity.gradientColor2 = i;
                ((GradientDrawable) activity.gradientColor2View.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("gradient_color_2", i);
                SliderPrefs.editor.commit();
            }
        });
        colorPicker.show();
    }
}
