/*
 * Opens a colour picker seeded with the activity's saved colour; on OK the colour is kept on the
 * activity, painted on the preview swatch, saved under the color key and applied to the
 * accessibility service's touch view, while Cancel changes nothing.
 */
package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;
import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import prefs.SliderPrefs;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickerListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ColorPickerListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        AmbilWarnaDialog colorPicker = new AmbilWarnaDialog(activity.context, activity.savedRightIndex, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog colorPicker) {
            }

            @Override
            public void onOk(AmbilWarnaDialog colorPicker, int i) {
                activity.savedRightIndex = i;
                ((GradientDrawable) activity.colorView.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("color", activity.savedRightIndex);
                SliderPrefs.editor.commit();
                // The service's static touchView must exist when OK is pressed; this call has no
                // guard around it.
                Accessibility_Service.touchView.setBackgroundColor(activity.savedRightIndex);
            }
        });
        colorPicker.show();
    }
}
