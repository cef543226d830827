/*
 * Ad callback that, once it completes, opens SettingActivity from the StartActivity it holds,
 * whatever result string it is given.
 */
package listeners;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.SettingActivity;
import com.cyrozo.customizevolumepanel.acitivity.StartActivity;

import app.settings.listeners.AdCallback;

public class SettingsAdCallback implements AdCallback {
    public final StartActivity activity;

    public SettingsAdCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        // The held activity is both the launch context and the intent's package source, so it must
        // still be alive here.
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
