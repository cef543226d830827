/*
 * Opens the system share flow with a plain-text store link built from this app's package name, so
 * the link follows the installed package without code changes.
 */
package app.settings.listeners;

import android.content.Intent;
import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

public class ShareClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "Hey check out our app at: https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        intent.setType("text/plain");
        activity.startActivity(intent);
    }
}
