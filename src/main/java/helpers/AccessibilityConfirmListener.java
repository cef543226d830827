/*
 * Dismisses the dialog first and then opens the system accessibility settings for a result, so the
 * dialog is already gone when the user comes back.
 */
package helpers;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.cyrozo.customizevolumepanel.acitivity.PermissionActivity;

public class AccessibilityConfirmListener implements View.OnClickListener {
    public final PermissionActivity activity;
    public final Dialog dialog;

    public AccessibilityConfirmListener(PermissionActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // Request code 10 is handled in PermissionActivity.onActivityResult.
        activity.startActivityForResult(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS), 10);
    }
}
