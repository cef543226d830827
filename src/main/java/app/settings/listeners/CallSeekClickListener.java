package app.settings.listeners;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class CallSeekClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public CallSeekClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        // Opens the picker at the current colour; the panel reads "call_seek_color" on its next build.
        t8.a_2 colorPicker = new t8.a_2(activity.context, SliderPrefs.prefs.getInt("call_seek_color", 1), false, new t8.a_2.h_2() {
            @Override
            public void b(t8.a_2 colorPicker) {
            }

            @Override
            public void a(t8.a_2 colorPicker, int i) {
                ((GradientDrawable) activity.callSeekView.getBackground()).setColor(i);
                SliderPrefs.editor.putInt("call_seek_color", i);
                SliderPrefs.editor.commit();
            }
        });
        colorPicker.a.show();
    }
}
