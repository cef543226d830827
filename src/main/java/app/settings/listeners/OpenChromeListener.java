/*
 * Opens the URL from the app details in a browser, trying the browser package set on the intent
 * first and falling back to any handler when that package is missing. A missing details object or
 * a null or blank URL shows an "Unable to open" toast instead, as does any other exception.
 */
package app.settings.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.cyrozo.customizevolumepanel.SettingActivity;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

public class OpenChromeListener implements View.OnClickListener {
    public final SettingActivity activity;

    public OpenChromeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Whitespace-only counts as blank, since the URL is trimmed for the test but passed
            // untrimmed to Uri.parse.
            if (VolumeApplication.instance.getAppDetails() == null
                    || VolumeApplication.instance.getAppDetails().getOpenUrl() == null
                    || VolumeApplication.instance.getAppDetails().getOpenUrl().trim().isEmpty()) {
                Toast.makeText(activity, "Unable to open", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(VolumeApplication.instance.getAppDetails().getOpenUrl()));
                // NEW_TASK lets the browser open in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("com.android.chrome");
                
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // Chrome is not installed, let the system pick a browser
                    intent.setPackage(null);
                    // If no activity handles the URL at all, this second start throws and the
                    // outer catch shows the toast.
                    activity.startActivity(intent);
                }
            }
        } catch (Exception ignored) {
            Toast.makeText(activity, "Unable to open", Toast.LENGTH_SHORT).show();
        }
    }
}
