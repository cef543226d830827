/*
 * Runs after the ad step on the start screen: it opens MainActivity and finishes
 * LetsStartActivity, so pressing back does not return to it.
 */
package helpers;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.LetsStartActivity;
import com.cyrozo.customizevolumepanel.acitivity.MainActivity;

import app.settings.listeners.AdCallback;

public class LetsStartCallback implements AdCallback {
    public final LetsStartActivity activity;

    public LetsStartCallback(LetsStartActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
