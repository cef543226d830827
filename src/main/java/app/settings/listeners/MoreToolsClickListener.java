/*
 * Shows an InterstitialHelper ad and hands it MoreToolsOpener, which opens the more-tools screen
 * when the helper reports completion.
 */
package app.settings.listeners;

import android.view.View;

import com.cyrozo.customizevolumepanel.SettingActivity;

import ads.InterstitialHelper;

public class MoreToolsClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public MoreToolsClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InterstitialHelper.getInstance().showAd(activity,new MoreToolsOpener(this));
    }
}
