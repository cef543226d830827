/*
 * Flips the settings helper's service-enabled flag and its switch image, then starts or stops
 * PowerService to match.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.ScreenOnOff.PowerService;
import com.cyrozo.customizevolumepanel.SettingActivity;

public class PowerToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PowerToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.settingsHelper.isServiceEnabled()) {
            activity.settingsHelper.setServiceEnabled(false);
            ((ImageView) activity.findViewById(R.id.volumeEnable)).setImageResource(R.drawable.s_button);
        } else {
            activity.settingsHelper.setServiceEnabled(true);
            ((ImageView) activity.findViewById(R.id.volumeEnable)).setImageResource(R.drawable.on_btn);
        }

        // Reads the flag back after the change, so the service follows what was just stored.
        if (activity.settingsHelper.isServiceEnabled()) {
            activity.settingsHelper.setServiceEnabled(true);
            // Starting goes through the activity's startPowerService, while stopping uses
            // stopService with an explicit PowerService intent.
            activity.startPowerService();
        } else {
            activity.settingsHelper.setServiceEnabled(false);
            activity.stopService(new Intent(activity, PowerService.class));
        }
    }
}
