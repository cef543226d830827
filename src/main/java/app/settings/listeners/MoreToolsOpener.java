/*
 * Completion callback for the ad shown by MoreToolsClickListener; it starts MoreToolActivity from
 * that listener's settings activity.
 */
package app.settings.listeners;

import android.content.Intent;

import com.cyrozo.customizevolumepanel.acitivity.MoreToolActivity;

public final class MoreToolsOpener implements AdCallback {
    public final MoreToolsClickListener activity;

    public MoreToolsOpener(MoreToolsClickListener activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(String str) {
        // Reaches the activity through the listener's field, since this class holds the listener
        // rather than the activity.
        activity.activity.startActivity(new Intent(activity.activity, MoreToolActivity.class));
    }
}
