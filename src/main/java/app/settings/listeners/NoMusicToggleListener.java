package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class NoMusicToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public NoMusicToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored as "on"/"off" text; a missing key reads as on, as the screen and the panel show
        // it. Any value other than "off", in any case, counts as on and flips to off.
        if (SliderPrefs.prefs.getString("nomusic_Switch", "on").equalsIgnoreCase("off")) {
            SliderPrefs.editor.putString("nomusic_Switch", "on");
            SliderPrefs.editor.commit();
            activity.noMusicSwitch.setImageResource(R.drawable.on_btn);
        } else {
            SliderPrefs.editor.putString("nomusic_Switch", "off");
            SliderPrefs.editor.commit();
            activity.noMusicSwitch.setImageResource(R.drawable.s_button);
        }
    }
}
