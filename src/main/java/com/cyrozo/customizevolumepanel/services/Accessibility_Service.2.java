/*
 * Holds the overlay volume panel's shared views, window manager, preferences and timing as static
 * state, plus static helpers that show, hide or detach it. showPanel cancels any pending hide and
 * makes the panel visible. It chooses between the arrow and the expanded section from selectedSkin
 * and moreOpened, then posts hideRunnable again after hideDelay. hidePanelViews collapses the
 * views and may leave a slider showing. removePanelFromWindow detaches panelView entirely. The
 * slider check reads prefs, so initPreferences must run before it can take effect.
 */
package com.cyrozo.customizevolumepanel.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar;

public class Accessibility_Service extends AccessibilityService {
    public static View panelView;
    public static LinearLayout panelLayout;
    public static LinearLayout sliderLayout;
    public static LinearLayout expandedLayout;
    public static WindowManager windowManager;
    public static int screenWidth;
    public static int screenHeight;
    public static Runnable hideRunnable;
    public static Handler handler = new Handler();
    /**
     * Milliseconds between the last showPanel call and hideRunnable running, 3000 being three
     * seconds.
     */
    public static long hideDelay = 3000L;
    /**
     * Cleared by hidePanelViews, so for the listed skins the next showPanel starts with the arrow
     * rather than the expanded section.
     */
    public static boolean moreOpened;
    public static ImageView arrowImage;
    public static VolumeViewSeekbar volumeSeekbar;
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;
    public static int selectedSkin;
    public static boolean dimEnabled = false;

    public static void hidePanelViews() {
        if (windowManager == null || panelView == null) return;
        // Cancelling the pending hide stops hideRunnable from firing after the panel has already
        // been hidden here.
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }

        // This lookup has its own try, so a missing or failing laymainRotate view does not skip
        // the visibility changes below.
        try {
            RotateLayout layoutMain = panelView.findViewById(com.cyrozo.customizevolumepanel.R.id.laymainRotate);
            layoutMain.setVisibility(View.GONE);
        } catch (Exception e) {
        }
        try {
            panelLayout.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);
            // The slider stays visible only when "slider_Switch" equals "on" in any case and the
            // SDK is below R; an unset key defaults to "off".
            if (prefs.getString("slider_Switch", "off").equalsIgnoreCase("on") && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                sliderLayout.setVisibility(View.VISIBLE);
            } else {
                sliderLayout.setVisibility(View.GONE);
            }
            moreOpened = false;
        } catch (Exception e) {
        }
    }


    public static void removePanelFromWindow() {
        dimEnabled = false;
        if (windowManager == null || panelView == null) return;
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        try {
            // removeView throws if the view is not attached; that exception is swallowed, so a
            // repeated call does nothing.
            windowManager.removeView(panelView);
        } catch (Exception e) {
        }
    }



    public static boolean isAutoRotateEnabled(Context context) {
        // Stays 0 when the setting is missing, so the method then returns false.
        int rotation = 0;
        try {
            rotation = Settings.System.getInt(context.getContentResolver(),
                    Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return rotation == 1;
    }

    public static boolean isAutoBrightness(Context context) {
        // The fallback is automatic, so a missing setting counts as auto brightness.
        return Settings.System.getInt(context.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
    }

    // Scales a size designed for a 1920-pixel reference height
    public static int scaleX(int y) {
        // With screenHeight 2400 and y 100, 240000 / 1920 gives 125; integer division truncates
        // any remainder.
        return (screenHeight * y) / 1920;
    }

    // Scales a size designed for a 1080-pixel reference width
    public static int scaleY(int x) {
        // With screenWidth 720 and x 100, 72000 / 1080 gives 66, truncated from 66.67.
        return (screenWidth * x) / 1080;
    }

    public static void initPreferences(Context context) {
        // Preferences use a file named after the package; one editor is kept and shared through
        // prefsEditor.
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
    }

    public static void showPanel() {
        // Only panelLayout is checked, so arrowImage, panelView, sliderLayout and expandedLayout
        // must already be set.
        if (panelLayout==null) return;
        if (hideRunnable != null) {
            handler.removeCallbacks(hideRunnable);
        }
        dimEnabled = false;
        arrowImage.setVisibility(View.VISIBLE);
        panelLayout.setVisibility(View.VISIBLE);
        try {
            RotateLayout layoutMain = panelView.findViewById(com.cyrozo.customizevolumepanel.R.id.laymainRotate);
            layoutMain.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
        // The slider is always hidden while the full panel is showing.
        sliderLayout.setVisibility(View.GONE);

        // These skins show either the arrow or the expanded section, depending on moreOpened
        if (selectedSkin == 41 || selectedSkin == 42 || selectedSkin == 43 || selectedSkin == 44 || selectedSkin == 45 || selectedSkin == 46 || selectedSkin == 47 || selectedSkin == 48 || selectedSkin == 49 || selectedSkin == 26 || selectedSkin == 20 || selectedSkin == 21 || selectedSkin == 22 || selectedSkin == 23 || selectedSkin == 24 || selectedSkin == 25) {
            if (moreOpened) {
                arrowImage.setVisibility(View.GONE);
                expandedLayout.setVisibility(View.VISIBLE);
            } else {
                arrowImage.setVisibility(View.VISIBLE);
                expandedLayout.setVisibility(View.GONE);
            }
        } else {
            // All other skins show both the expanded section and the arrow, whatever moreOpened
            // is.
            expandedLayout.setVisibility(View.VISIBLE);
            arrowImage.setVisibility(View.VISIBLE);
        }
        // Because the earlier callback was removed at the start, each showPanel call restarts the
        // hide timer from zero.
        if (hideRunnable != null) {
            handler.postDelayed(hideRunnable, hideDelay);
        }
    }

}
