/*
 * Runs after the ad step on the first style screen: it opens LetsStartActivity and finishes
 * FirstVolumeStyleActivity, so pressing back does not return to it.
 */
package helpers;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.FirstVolumeStyleActivity;
import com.cyrozo.customizevolumepanel.acitivity.LetsStartActivity;

import app.settings.listeners.AdCallback;

public class FirstVolumeStyleCallback implements AdCallback {
    public final FirstVolumeStyleActivity activity;

    public FirstVolumeStyleCallback(FirstVolumeStyleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        activity.startActivity(new Intent(activity, LetsStartActivity.class));
        activity.finish();
    }
}
