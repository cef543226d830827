/*
 * Holds the state of one overlay volume panel in static fields and offers two operations on it:
 * sizing the panel's sliders and hiding the panel. The views, window manager, layout params,
 * context and preferences are all static, so they must be assigned before either operation runs,
 * and every call works on the same single panel. updateLayoutSizes caches the screen size and
 * applies per-skin, per-orientation sizes to the four slider and wave pairs. The hide task later
 * reuses the cached screenWidth to dock the window at the right edge. createUpdateRunnable only
 * builds that task, so whatever posts hideRunnable decides when it runs.
 */
package com.cyrozo.customizevolumepanel.services;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.scwang.wave.MultiWaveHeader;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar;

public class Accessibility_Service extends AccessibilityService {
    /**
     * Picks the size group in updateLayoutSizes. A value in neither listed set leaves the slider
     * sizes untouched, and 26 is sized only in landscape.
     */
    public static int selectedSkin;
    public static WindowManager windowManager;
    /**
     * Window params of panelView. The hide task rewrites only x, to 0 for the left edge or near
     * screenWidth for the right, then pushes them to windowManager.
     */
    public static WindowManager.LayoutParams layoutParams;

    public static Context context;
    public static LinearLayout panelLayout;
    public static VolumeViewSeekbar ringVolumeSeekbar,callVolumeSeekbar,alarmVolumeSeekbar,musicVolumeSeekbar;
    public static MultiWaveHeader ringWaveHeader,callWaveHeader,alarmWaveHeader,musicWaveHeader;
    public static View panelView;
    public static ImageView arrowImage,iconImage;
    public static LinearLayout bottomLayout,backgroundLayout;
    /**
     * Null until createUpdateRunnable runs. It is only built there, never posted.
     */
    public static Runnable hideRunnable;
    /**
     * Cleared together with dimEnabled at the end of every hide run, even when panelLayout is
     * null.
     */
    public static boolean panelVisible;
    public static boolean dimEnabled = false;
    public static LinearLayout sliderLayout;
    /**
     * Read for "height" (slider length on a 1080 reference), "slider_Switch" and "isleft".
     */
    public static SharedPreferences prefs;
    /**
     * Cached by updateLayoutSizes. The hide task reads screenWidth from here, so it reflects the
     * last sizing call.
     */
    public static int screenWidth, screenHeight;


    /**
     * Sizes the ring, call, alarm and music seekbars and their wave headers from the display
     * metrics, the orientation and selectedSkin. Widths and heights are expressed on a 1080-pixel
     * reference and scaled to the real screen with integer division, so results round down.
     * context, prefs and all eight views must be non-null before this is called.
     */
    public static void updateLayoutSizes() {

        // Stored in statics before any branching. If the orientation is neither portrait nor
        // landscape, this caching is the only effect.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        screenHeight = context.getResources().getDisplayMetrics().heightPixels;

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            screenHeight = context.getResources().getDisplayMetrics().heightPixels;

            // Wide skin group in portrait uses 100/1080 of the screen width. Example on a
            // 1080x2340 screen with the default height 250: width 1080*100/1080 = 100, height
            // 250*2340/1080 = 541 after truncation.
            if (selectedSkin == 0 || selectedSkin == 1 || selectedSkin == 4 || selectedSkin == 5 ||
                    selectedSkin == 6 || selectedSkin == 7 || selectedSkin == 8 || selectedSkin == 9 ||
                    selectedSkin == 15 || selectedSkin == 16 || selectedSkin == 18 || selectedSkin == 43 ||
                    selectedSkin == 45|| selectedSkin == 46|| selectedSkin == 47|| selectedSkin == 48) {
                // Each seekbar and its wave header receive identical dimensions, and every view
                // gets its own new LayoutParams instance.
                ringVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                ringWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));

                callVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                callWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));

                alarmVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                alarmWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));

                musicVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                musicWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 100 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080)); //set Music layout
            } else if (selectedSkin == 2 || selectedSkin == 3 || selectedSkin == 10 || selectedSkin == 11 ||
                    selectedSkin == 12 || selectedSkin == 13 || selectedSkin == 14 || selectedSkin == 17 ||
                    selectedSkin == 19 || selectedSkin == 41 || selectedSkin == 42|| selectedSkin == 44 || selectedSkin == 49) {
                // Narrow skin group in portrait uses 30/1080 of the screen width, with the height
                // computed exactly as for the wide group.
                ringVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                ringWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));

                callVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                callWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));

                alarmVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                alarmWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));

                musicVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080));
                musicWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 30 / 1080, (prefs.getInt("height", 250)) * screenHeight / 1080)); //set music layout

            }
        }
        else if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            // Landscape uses 50 (wide) and 20 (narrow) width units and adds 100 to the stored
            // height before scaling. Example on a 2340x1080 screen for skin 0: width 2340*50/1080
            // = 108, height (250+100)*1080/1080 = 350.
            if(selectedSkin == 0 || selectedSkin == 1 || selectedSkin == 4 || selectedSkin == 5 ||
               selectedSkin == 6 || selectedSkin == 7 || selectedSkin == 8 || selectedSkin == 9|| selectedSkin == 15|| selectedSkin == 16
            || selectedSkin == 18 || selectedSkin == 43 || selectedSkin == 45 || selectedSkin == 46 || selectedSkin == 47 || selectedSkin == 48) {
                ringVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));
                ringWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));

                callVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));
                callWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));

                alarmVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));
                alarmWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));

                musicVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080));
                musicWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 50 / 1080, (prefs.getInt("height", 250) + 100) * screenHeight / 1080)); //set Music layout
            } else if(selectedSkin == 2 || selectedSkin == 3 || selectedSkin == 10 || selectedSkin == 11 ||
                    selectedSkin == 12 || selectedSkin == 13 || selectedSkin == 14 || selectedSkin == 17 ||
                    selectedSkin == 19 || selectedSkin == 41 || selectedSkin == 42|| selectedSkin == 44 || selectedSkin == 49
                    || selectedSkin == 26) {
                // This narrow landscape group also includes skin 26, which the portrait branch
                // does not size.
                ringVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));
                ringWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));

                callVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));
                callWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));

                alarmVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));
                alarmWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));

                musicVolumeSeekbar.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080));
                musicWaveHeader.setLayoutParams(new LinearLayout.LayoutParams(screenWidth * 20 / 1080, (prefs.getInt("height", 250)+100) * screenHeight / 1080)); //set music layout

            }
    }
    }

    // Builds the task that hides the volume panel and puts the edge handle back in place.
    public final void createUpdateRunnable() {
        // The task touches shared statics plus initPreferences, scaleY and hidePanelViews. It
        // needs prefs and sliderLayout to be non-null even when panelLayout is null.
        hideRunnable = new Runnable() {
            @Override
            public void run() {
                // With no panelLayout the view steps are skipped entirely, but the flags and
                // slider visibility below are still reset.
                if (panelLayout != null) {
                    // The rotate container may be absent from panelView, or panelView may be null.
                    // Any exception here is swallowed so the rest of the hide still runs.
                    try {
                        RotateLayout rotateLayout = panelView.findViewById(R.id.laymainRotate);
                        rotateLayout.setVisibility(View.GONE);
                    } catch (Exception ignored) {
                    }

                    panelLayout.setVisibility(View.GONE);
                    arrowImage.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.GONE);

                    // The edge slider is shown only when "slider_Switch" is "on"
                    // (case-insensitive) and the OS is below API 30. On API 30 and later it is
                    // always hidden.
                    if (prefs.getString("slider_Switch", "off").equalsIgnoreCase("on") && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        sliderLayout.setVisibility(View.VISIBLE);
                    } else {
                        sliderLayout.setVisibility(View.GONE);
                    }
                    // Only on API 30 and later is backgroundLayout hidden. Below that it keeps its
                    // current visibility.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        backgroundLayout.setVisibility(View.GONE);
                    }



                    // initPreferences runs before the "isleft" lookup, so whatever it assigns is
                    // what the side check sees.
                    initPreferences(context);
                    // Left docking puts the window at x = 0 and turns the arrow 180 degrees.
                    if (prefs.getBoolean("isleft", false)) {
                        layoutParams.x = 0;
                        arrowImage.setRotation(180);

                    } else {
                        // Right docking places the window scaleY(10) pixels in from screenWidth,
                        // which is the value cached by the last updateLayoutSizes call.
                        int scaledY = scaleY(10);
                        layoutParams.x = screenWidth - scaledY;
                    }

                    if (panelView != null) {
                        // updateViewLayout throws if panelView is not attached to windowManager.
                        // That failure is ignored and hiding continues.
                        try {
                            windowManager.updateViewLayout(panelView, layoutParams);
                        } catch (Exception ignored) {
                        }
                    }

                    // Runs only after the window position has been pushed.
                    hidePanelViews();
                }
                // Reset outside the panelLayout check so every run ends with the panel marked
                // hidden and dimming off.
                panelVisible = false;
                dimEnabled = false;
                // Same visibility rule as above, repeated here so it also applies when panelLayout
                // is null.
                if (prefs.getString("slider_Switch", "off").equalsIgnoreCase("on") && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    sliderLayout.setVisibility(View.VISIBLE);
                } else {
                    sliderLayout.setVisibility(View.GONE);
                }
            }
        };
    }
}
