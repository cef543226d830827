/*
 * Runs after the ad step on the permission screen: it opens StartActivity and finishes
 * PermissionActivity, so pressing back on the start screen does not return here.
 */
package helpers;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.PermissionActivity;
import com.cyrozo.customizevolumepanel.acitivity.StartActivity;

import app.settings.listeners.AdCallback;

public class AllowPermissionCallback implements AdCallback {
    public final PermissionActivity activity;

    public AllowPermissionCallback(PermissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
