/*
 * Walks the user through two grants, accessibility and drawing over other apps. Each is kept in a
 * boolean read from SliderPrefs and shown as an on or off image. Tapping the accessibility row
 * opens a confirmation dialog whose buttons go to DialogCancelListener and
 * AccessibilityConfirmListener; tapping the overlay row opens the system overlay settings with
 * request code 13. onActivityResult refreshes the flags for codes 10 and 13, and once both are
 * true it sets RESULT_OK and turns off the permissions-flow flag in SliderPrefs. The allow button
 * moves on to an interstitial with AllowPermissionCallback only when both flags are true.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import app.nativead.NativeAdHelper;

import ads.InterstitialHelper;

import prefs.SliderPrefs;

import helpers.AccessibilityConfirmListener;
import helpers.AllowPermissionCallback;
import helpers.DialogCancelListener;

public class PermissionActivity extends AppCompatActivity {
    public LinearLayout accessLayout, overlayLayout;
    public ImageView accessButton, overlayButton;
    /**
     * Kept in step with SliderPrefs by onCreate and onActivityResult; every button decision reads
     * these instead of querying again.
     */
    public boolean accessibilityGranted, overlayGranted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission);

        accessLayout = findViewById(R.id.layaccess);
        overlayLayout = findViewById(R.id.layoverlay);
        accessButton = findViewById(R.id.btnaccess);
        overlayButton = findViewById(R.id.btnoverlay);

        accessibilityGranted = SliderPrefs.isAccessibilityEnabled(PermissionActivity.this);
        overlayGranted = SliderPrefs.isOverlayEnabled(PermissionActivity.this);

        // on_btn marks a granted permission and s_button one still missing; the same pair of
        // images is used after each result.
        if (accessibilityGranted) {
            accessButton.setImageResource(R.drawable.on_btn);
        }else {
            accessButton.setImageResource(R.drawable.s_button);

        }

        if (overlayGranted) {
            overlayButton.setImageResource(R.drawable.on_btn);
        }else {
            overlayButton.setImageResource(R.drawable.s_button);

        }

        FrameLayout frAdBanner = findViewById(R.id.framSmall);
        RelativeLayout cardBanner = findViewById(R.id.rlBanner);
        NativeAdHelper.showCustomNativeBanner(this,frAdBanner,cardBanner);



        accessLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a row whose permission is already granted does nothing.
                if (!accessibilityGranted) {
                    showDialog();
                }
            }
        });
        overlayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!overlayGranted) {
                    Context context = getApplicationContext();
                    // Below API 23 the tap does nothing; Settings.canDrawOverlays exists only from
                    // API 23.
                    if (Build.VERSION.SDK_INT >= 23) {
                        // If the system already allows overlays while the cached flag is still
                        // false, the tap does nothing, and the flag is corrected only by a later
                        // result for code 13.
                        if (!Settings.canDrawOverlays(context)) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + context.getPackageName()));
                            startActivityForResult(intent, 13);
                        }
                    }
                }
            }
        });
        findViewById(R.id.allowPermission).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accessibilityGranted && overlayGranted) {
                    // RESULT_OK is set before leaving, so a caller that started this screen for a
                    // result sees success.
                    setResult(RESULT_OK);
                    new SliderPrefs(PermissionActivity.this);
                    SliderPrefs.setPermissionsFlowActive(false);

                    InterstitialHelper.getInstance().showAd(PermissionActivity.this,
                            new AllowPermissionCallback(PermissionActivity.this));
                } else {
                    Toast.makeText(PermissionActivity.this, "Please Give All Permissions First", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Builds a centered, full-width accessibility prompt over a background dimmed to 0.82.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The platform requires requestWindowFeature to come before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_accessibility);
        dialog.setCancelable(true);
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(0.82f);
        window.setAttributes(wlp);


        TextView txtCancel = dialog.findViewById(R.id.txtNegative);
        TextView txtOK = dialog.findViewById(R.id.txtPositive);

        txtCancel.setOnClickListener(new DialogCancelListener(this, dialog));
        txtOK.setOnClickListener(new AccessibilityConfirmListener(this, dialog));
        try {
            // Skips showing the dialog on a finishing activity, and any exception from show is
            // caught and ignored.
            if (!this.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 10 re-reads only the accessibility flag; the overlay flag keeps its cached value.
        if (requestCode == 10) {
            accessibilityGranted = SliderPrefs.isAccessibilityEnabled(PermissionActivity.this);
            if (accessibilityGranted) {
                accessButton.setImageResource(R.drawable.on_btn);
            }else {
                accessButton.setImageResource(R.drawable.s_button);
            }

            if (accessibilityGranted && overlayGranted) {
                // Once both are granted, the allow button's image is swapped to initialize_a
                // through Glide.
                Glide.with(PermissionActivity.this).load(R.drawable.initialize_a).into(
                        (ImageView) findViewById(R.id.allowPermission));
            }
        } else if (requestCode == 13) {
            // For code 13 the overlay check runs 500 ms later on a Handler tied to the current
            // (main) looper. The block after this if therefore still sees the old overlayGranted,
            // and the runnable repeats that finish-up itself when both flags turn true.
            final Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    overlayGranted = SliderPrefs.isOverlayEnabled(PermissionActivity.this);
                    int newState;
                    if (overlayGranted) {
                        newState = R.drawable.on_btn;
                    } else {
                        newState = R.drawable.s_button;
                    }
                    overlayButton.setImageResource(newState);
                    if (accessibilityGranted && overlayGranted) {
                        Glide.with(PermissionActivity.this).load(R.drawable.initialize_a)
                                .into((ImageView) findViewById(R.id.allowPermission));
                    }

                    if (accessibilityGranted && overlayGranted) {
                        setResult(RESULT_OK);
                        new SliderPrefs(PermissionActivity.this);
                        SliderPrefs.setPermissionsFlowActive(false);

                        // Only this delayed overlay path goes on to request the audio settings
                        // permission.
                        askForWriteSettings();
                    }
                }
            }, 500);
        }
        // Runs for every request code, right after the branches above, so a result that leaves
        // both flags true marks the flow done at once.
        if (accessibilityGranted && overlayGranted) {
            setResult(RESULT_OK);
            new SliderPrefs(PermissionActivity.this);
            SliderPrefs.setPermissionsFlowActive(false);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent;

        if (VolumeApplication.instance.getAppDetails()!=null){
            if (VolumeApplication.instance.getAppDetails().getStatus()!=null && !TextUtils.isEmpty(VolumeApplication.instance.getAppDetails().getStatus())){
                String status = VolumeApplication.instance.getAppDetails().getStatus();
                // Null details or an empty status opens ExitActivity, as does a status of "0"
                // compared case-insensitively; any other non-empty status finishes this screen.
                if (status.equalsIgnoreCase("0")){
                    intent = new Intent(PermissionActivity.this, ExitActivity.class);
                    startActivity(intent);
                    return;
                }
                finish();
            }else {
                intent = new Intent(PermissionActivity.this, ExitActivity.class);
                startActivity(intent);
            }
        }else {
            intent = new Intent(PermissionActivity.this, ExitActivity.class);
            startActivity(intent);
        }


    }
    /**
     * Asks at runtime for MODIFY_AUDIO_SETTINGS with request code 1001, and only on API 23 and up,
     * where requestPermissions exists.
     */
    private void askForWriteSettings() {
        String[] audioPermissions = new String[]{"android.permission.MODIFY_AUDIO_SETTINGS"};
        if (Build.VERSION.SDK_INT > 22) {
            requestPermissions(audioPermissions, 1001);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode,  String[]  grantResult, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, grantResult, grantResults);
        // Results for any other request code are ignored.
        if (requestCode != 1001) {
            return;
        }
        if (grantResults.length > 0) {
            for (int i : grantResults) {
                // 0 is PackageManager.PERMISSION_GRANTED, so the loop stops at the first entry
                // that was not granted.
                if (i != 0) {
                    return;
                }
            }
        }
    }


}
