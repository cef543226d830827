/*
 * Closes only the given dialog on click, leaving the user on the permission screen.
 */
package helpers;

import android.app.Dialog;
import android.view.View;

import com.cyrozo.customizevolumepanel.acitivity.PermissionActivity;

public class DialogCancelListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogCancelListener(PermissionActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
