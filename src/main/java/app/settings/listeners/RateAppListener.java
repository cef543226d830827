/*
 * Opens this app's store details page, built from the package name, with a VIEW intent; no handler
 * gives a toast and any other exception is ignored.
 */
package app.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cyrozo.customizevolumepanel.SettingActivity;

public class RateAppListener implements View.OnClickListener {
    public final SettingActivity activity;

    public RateAppListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find app", Toast.LENGTH_SHORT).show();
        } catch (Exception exception) {
        }
    }
}
