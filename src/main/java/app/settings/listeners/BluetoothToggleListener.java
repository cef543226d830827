/*
 * Handles the Bluetooth switch on the settings screen: with the required permissions it turns the
 * adapter on and flips the stored blue_switch flag, updating the switch image to match. Without
 * them it requests the permissions on the first two clicks and, from the third on, shows a dialog
 * leading to this app's page in system settings, leaving the flag unchanged. The attempt count
 * lives in the activity's pendingAction field, so it carries across clicks.
 */
package app.settings.listeners;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.cardview.widget.CardView;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.SettingActivity;

import prefs.SliderPrefs;

public class BluetoothToggleListener implements View.OnClickListener {
    public final SettingActivity activity;

    public BluetoothToggleListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The labelled block lets the permission branch skip the adapter call with break and still
        // reach the flag toggle below.
        permissionCheck:
        {
            try {
                if (!SliderPrefs.hasPermissions(activity, SliderPrefs.permissions)) {
                    // Throwing here sends the missing-permission case into the same catch as any
                    // failure of the check itself.
                    throw new SecurityException("Bluetooth permission missing");
                }
            } catch (Exception e) {
                // The permission handling below runs when a permission is missing or the check
                // above threw. Each pass counts one more attempt on the activity.
                if (SliderPrefs.hasPermissions(activity, SliderPrefs.permissions)) {
                    break permissionCheck;
                }
                // Example from 0: the first click makes 1 and requests, the second makes 2 and
                // requests, the third makes 3 and shows the dialog, as does every later click.
                int attempts = ++activity.pendingAction;
                if (attempts >= 3) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    View dialogView = LayoutInflater.from(this.activity).inflate(R.layout.permission_alert, null);
                    builder.setView(dialogView);

                    final AlertDialog dialog = builder.create();
                    // The dialog window draws no background of its own.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                    dialog.setOnCancelListener(dialogInterface -> {
                        // cancelling the dialog needs no further action
                    });

                    CardView btnYes = dialogView.findViewById(R.id.okid);
                    CardView btnCancel = dialogView.findViewById(R.id.closeid);

                    btnYes.setOnClickListener(v1 -> {
                        dialog.dismiss();
                        // Opens the system details page for this app's package, where permissions
                        // can be granted by hand.
                        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.cyrozo.customizevolumepanel")));
                    });
                    btnCancel.setOnClickListener(v12 -> dialog.dismiss());
                    dialog.show();
                    return;
                }
                if (attempts < 3 && !SliderPrefs.hasPermissions(activity, SliderPrefs.permissions)) {
                    ActivityCompat.requestPermissions(activity, SliderPrefs.permissions, 111);
                    return;
                }
                // Reached only if permissions appear between the two checks; it skips the adapter
                // call but still flips the flag.
                break permissionCheck;
            }
            try {
                // Runs on every permitted click, before the flag flips either way; a failure is
                // ignored and the toggle still happens.
                BluetoothAdapter.getDefaultAdapter().enable();
            } catch (Exception ignored) {
            }
        }

        // Stored as on/off text with off as default; any other value counts as on and flips to
        // off, and commit writes it synchronously.
        if (SliderPrefs.prefs.getString("blue_switch", "off").equalsIgnoreCase("off")) {
            SliderPrefs.editor.putString("blue_switch", "on");
            SliderPrefs.editor.commit();
            activity.blueSwitch.setImageResource(R.drawable.on_btn);
        } else {
            SliderPrefs.editor.putString("blue_switch", "off");
            SliderPrefs.editor.commit();
            activity.blueSwitch.setImageResource(R.drawable.s_button);
        }
    }
}
