package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class GradientColor1ClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public GradientColor1ClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the picker at the current colour; the panel reads "gradient_color_1" on its next build.
        t8.a_2 colorPicker = new t8.a_2(activity.context, activity.gradientColor1, false, new t8.a_2.h_2() {
            @Override
            public void b(t8.a_2 colorPicker) {
            }

            @Override
            public void a(t8.a_2 colorPicker, int i) {
                activity.gradientColor1 = i;
                ((GradientDrawable) activity.gradientColor1View.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("gradient_color_1", i);
                SliderPrefs.editor.commit();
            }
        });
        colorPicker.a.show();
    }
}
