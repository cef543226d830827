/*
 * Click listener that closes the dialog it was built with, so any view can dismiss that dialog
 * when tapped.
 */
package listeners;

import android.app.Dialog;
import android.view.View;

import com.cyrozo.customizevolumepanel.acitivity.StartActivity;

public class CloseDialogListener implements View.OnClickListener {
    public final Dialog dialog;

    public CloseDialogListener(StartActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Dismissing an already dismissed dialog is harmless, so repeated taps do no damage.
        dialog.dismiss();
    }
}
