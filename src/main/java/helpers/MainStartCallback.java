/*
 * Runs after the ad step on the main screen: it opens PermissionActivity and finishes
 * MainActivity, so pressing back does not return to it.
 */
package helpers;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.MainActivity;
import com.cyrozo.customizevolumepanel.acitivity.PermissionActivity;

import app.settings.listeners.AdCallback;

public class MainStartCallback implements AdCallback {
    public final MainActivity activity;

    public MainStartCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        activity.startActivity(new Intent(activity, PermissionActivity.class));
        activity.finish();
    }
}
