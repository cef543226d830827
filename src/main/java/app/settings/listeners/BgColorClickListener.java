package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class BgColorClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BgColorClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the picker at the current colour; the panel reads "bg_color" on its next build.
        t8.a_2 colorPicker = new t8.a_2(activity.context, activity.bgColor, false, new t8.a_2.h_2() {
            @Override
            public void b(t8.a_2 colorPicker) {
            }

            @Override
            public void a(t8.a_2 colorPicker, int i) {
                activity.bgColor = i;
                ((GradientDrawable) activity.bgColorView.getBackground()).setColor(i);
                ((GradientDrawable) activity.transparencyBgColorView.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("bg_color", i);
                SliderPrefs.editor.commit();
            }
        });
        colorPicker.a.show();
    }
}
