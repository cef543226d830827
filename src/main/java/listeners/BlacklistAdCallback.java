/*
 * Ad callback that, once it completes, opens BlockActivity from the StartActivity it holds,
 * whatever result string it is given.
 */
package listeners;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.StartActivity;
import com.cyrozo.customizevolumepanel.acitivity.BlockActivity;

import app.settings.listeners.AdCallback;

public class BlacklistAdCallback implements AdCallback {
    public final StartActivity activity;

    public BlacklistAdCallback(StartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        // The held activity is both the launch context and the intent's package source, so it must
        // still be alive when the ad completes.
        activity.startActivity(new Intent(activity, BlockActivity.class));
    }
}
