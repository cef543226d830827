/*
 * Home screen with buttons for themes, settings and a blacklist, a native ad area, and a toggle
 * that switches the volume panel on and off. The themes and settings taps go through
 * InterstitialHelper.showAd with a callback object. The blacklist tap does the same only once
 * usage access is granted, and otherwise opens the system usage-access settings. The toggle flips
 * the "onoff" boolean in package-named SharedPreferences, tells Accessibility_Service to remove,
 * hide or rebuild its panel, and, when switching on, shows a dialog that previews the theme stored
 * under "select". updateOnOffButton reads the same preference together with the two permission
 * checks to pick the toggle icon; it runs on create and after every toggle.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import ads.InterstitialHelper;

import com.bumptech.glide.Glide;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import listeners.BlacklistAdCallback;
import listeners.CloseDialogListener;
import listeners.SettingsAdCallback;
import listeners.ThemesAdCallback;

import app.nativead.NativeAdHelper;

import prefs.SliderPrefs;

public class StartActivity extends AppCompatActivity {

    /**
     * Static and reassigned in each onCreate to the preferences file named after the package; the
     * single editor is reused for every write the toggle makes.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public ImageView onOffButton;
    /**
     * Boxed flags; the first two are refreshed by updateOnOffButton, and usageAccessGranted by
     * blacklist taps and onActivityResult.
     */
    public Boolean accessibilityEnabled = false;
    public Boolean overlayEnabled = false;
    public Boolean usageAccessGranted = false;

    @Override
    public void onBackPressed() {
        // Back behaviour depends on the remote screen level, which is compared as text.
        VolumeApplication volumeApplication = VolumeApplication.instance;
        if (volumeApplication.getAppDetails() != null && volumeApplication.getAppDetails().getScreenLevel() != null
                && !TextUtils.isEmpty(volumeApplication.getAppDetails().getScreenLevel())) {
            // "0" opens ExitActivity and leaves this screen in place; any other non-empty level,
            // e.g. "2" or "00", just finishes.
            if (volumeApplication.getAppDetails().getScreenLevel().equalsIgnoreCase("0")) {
                startActivity(new Intent(this, ExitActivity.class));
            } else {
                finish();
            }
        } else {
            // With no app details or an empty level, back also opens ExitActivity.
            startActivity(new Intent(this, ExitActivity.class));
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        // Has to be set before updateOnOffButton runs, because that method reads prefs.
        prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        prefsEditor = prefs.edit();

        onOffButton = findViewById(R.id.btnonoff);
        // Runs before any listener is attached, so the icon shows the stored state on first
        // display.
        updateOnOffButton();

        findViewById(R.id.themesbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad call receives a callback built with this activity; the themes, settings
                // and blacklist buttons each pass their own callback class.
                InterstitialHelper.getInstance().showAd(StartActivity.this, new ThemesAdCallback(StartActivity.this));
            }
        });

        // Hands the two layout views from this screen to NativeAdHelper for the native banner.
        NativeAdHelper.showLayoutNativeBanner(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));

        findViewById(R.id.settingbtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialHelper.getInstance().showAd(StartActivity.this, new SettingsAdCallback(StartActivity.this));
            }
        });

        findViewById(R.id.blacklist).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again on each tap instead of trusting the field, since the user can
                // revoke access in system settings at any time.
                usageAccessGranted = SliderPrefs.isUsageAccessGranted(StartActivity.this);
                if (usageAccessGranted) {
                    InterstitialHelper.getInstance().showAd(StartActivity.this, new BlacklistAdCallback(StartActivity.this));
                } else {
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // Request code 1003 is the one onActivityResult checks when the user comes
                    // back.
                    startActivityForResult(intent, 1003);
                }
            }
        });

        onOffButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Despite the variable name, true under "onoff" means the panel is currently
                // enabled; the value is false when the key was never written.
                boolean isPanelOff = prefs.getBoolean("onoff", false);

                if (isPanelOff) {
                    prefsEditor.putBoolean("onoff", false);
                    // commit writes synchronously, so updateOnOffButton at the end of this
                    // listener already sees the new value.
                    prefsEditor.commit();

                    // Switching off removes the panel from the window and then hides its views.
                    Accessibility_Service.removePanelFromWindow();
                    Accessibility_Service.hidePanelViews();

                } else {
                    prefsEditor.putBoolean("onoff", true);
                    prefsEditor.commit();

                    // Switching on removes any panel already attached before building it again.
                    Accessibility_Service.removePanelFromWindow();
                    Accessibility_Service.buildPanel();

                    StartActivity activity = StartActivity.this;
                    Dialog dialog = new Dialog(activity);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_success_apply);
                    // Cancelable, so back or a tap outside also closes it, besides the closeDialog
                    // area.
                    dialog.setCancelable(true);

                    RelativeLayout relativeLayout = dialog.findViewById(R.id.closeDialog);

                    ImageView themePreview = dialog.findViewById(R.id.imgPreview);
                    // Index of the applied theme, or 0 when none was saved.
                    int selectedTheme = prefs.getInt("select", 0);

                    if (selectedTheme == 0) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_1.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 1) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_2.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 2) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_3.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 3) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_4.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 4) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_5.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 5) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_6.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 6) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_7.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 7) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_8.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 8) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_9.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 9) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_10.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 10) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_11.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 11) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_12.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 12) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_13.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 13) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_14.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 14) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_15.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 15) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_16.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 16) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_17.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 17) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_18.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 18) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_19.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 19) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_20.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 20) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_21.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 21) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_22.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 22) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_23.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 23) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_24.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 24) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_25.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 25) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_26.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 41) {
                        // From 41 to 49 the file number equals the index, e.g. index 45 loads
                        // theme_45.webp.
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_41.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 42) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_42.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 43) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_43.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 44) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_44.webp")
                                .into(themePreview);


                    } else if (selectedTheme == 45) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_45.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 46) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_46.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 47) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_47.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 48) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_48.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 49) {
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_49.webp")
                                .into(themePreview);

                    } else if (selectedTheme == 26) {
                        // Index 26 is tested last and loads theme_27.webp; indices 27 to 40 or
                        // above 49 match no branch and leave the preview empty.
                        Glide.with(activity)
                                .asDrawable()
                                .load("file:///android_asset/VolumeView/theme_27.webp")
                                .into(themePreview);
                    }


                    // The listener gets both the activity and the dialog it acts on.
                    relativeLayout.setOnClickListener(new CloseDialogListener(activity, dialog));
                    try {
                        // Shows the dialog only while the activity is not finishing; errors from
                        // showing it are swallowed.
                        if (!activity.isFinishing()) {
                            dialog.show();
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Runs after both branches so the icon matches the new stored state straight away.
                updateOnOffButton();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the usage-access request is handled; the flag is raised to true when access is now
        // granted and is never lowered here.
        if (requestCode == 1003) {
            if (SliderPrefs.isUsageAccessGranted(this)) {
                usageAccessGranted = Boolean.TRUE;
            }
        }
    }

    /**
     * Shows the reset image only when accessibility, overlay and the stored "onoff" flag are all
     * true. For example, "onoff" true with overlay revoked shows the start image, because the
     * stored flag is not read at all unless both permissions hold.
     */
    public void updateOnOffButton() {
        boolean isSettingsTickedAndServiceEnabled = false;

        accessibilityEnabled = SliderPrefs.isAccessibilityEnabled(StartActivity.this);

        overlayEnabled = SliderPrefs.isOverlayEnabled(StartActivity.this);

        if (accessibilityEnabled && overlayEnabled) {
            isSettingsTickedAndServiceEnabled = prefs.getBoolean("onoff", false);
        }

        if (isSettingsTickedAndServiceEnabled) {
            Glide.with(this)
                    .load(R.drawable.icon_reset)
                    .into(onOffButton);
        } else {
            Glide.with(this)
                    .load(R.drawable.start)
                    .into(onOffButton);
        }
    }
}
