/*
 * Ad callback that, once it completes, opens ThemeActivity from the StartActivity it holds,
 * whatever result string it is given.
 */
package listeners;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.StartActivity;
import com.cyrozo.customizevolumepanel.acitivity.ThemeActivity;

import app.settings.listeners.AdCallback;

public class ThemesAdCallback implements AdCallback {
    public final StartActivity activity;

    public ThemesAdCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        // The held activity is both the launch context and the intent's package source, so it must
        // still be alive here.
        activity.startActivity(new Intent(activity, ThemeActivity.class));
    }
}
