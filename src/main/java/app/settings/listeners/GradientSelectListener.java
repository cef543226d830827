/*
 * Toggles the "gradient" preference between "on" and "off" on each click and swaps the toggle icon
 * to match the saved state.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class GradientSelectListener implements View.OnClickListener {
    public final SettingActivity activity;

    public GradientSelectListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Stored as "on"/"off" text; a missing key reads as off.
        if (SliderPrefs.prefs.getString("gradient", "off").equalsIgnoreCase("off")) {
            SliderPrefs.editor.putString("gradient", "on");
            SliderPrefs.editor.commit();
            activity.gradientSelect.setImageResource(R.drawable.use_gradient_a);
        } else {
            // Any stored value other than "off" in any case, such as "ON" or a stray word, counts
            // as on and is switched to off.
            SliderPrefs.editor.putString("gradient", "off");
            SliderPrefs.editor.commit();
            activity.gradientSelect.setImageResource(R.drawable.use_gradient);
        }
    }
}
