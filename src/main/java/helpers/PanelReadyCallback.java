/*
 * Runs after the ad step on the main screen: it opens StartActivity and finishes MainActivity, so
 * pressing back does not return to it.
 */
package helpers;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.MainActivity;
import com.cyrozo.customizevolumepanel.acitivity.StartActivity;

import app.settings.listeners.AdCallback;

public class PanelReadyCallback implements AdCallback {
    public final MainActivity activity;

    public PanelReadyCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(String result) {
        activity.startActivity(new Intent(activity, StartActivity.class));
        activity.finish();
    }
}
