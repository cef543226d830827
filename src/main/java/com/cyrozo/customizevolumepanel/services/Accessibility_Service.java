/*
 * Builds a floating panel over other apps from one of many skin layouts, places it through
 * WindowManager, and wires quick toggles for torch, Bluetooth, brightness mode and auto-rotate.
 * All state lives in static fields, so the listeners created during a build, a later rebuild and
 * any other caller share one set of views and flags. buildPanel runs in a fixed order: it reads
 * stream levels and preferences, inflates the chosen skin, sets visibility and colours, picks the
 * window position and adds the view, then loads icons and attaches listeners. context,
 * windowManager and the screen size fields must be set before it runs. Tapping the panel's touch
 * view removes the panel and calls buildPanel again, so every tap starts from a fresh view tree.
 */
package com.cyrozo.customizevolumepanel.services;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.scwang.wave.MultiWaveHeader;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VerticalSeekBar;
import com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar;

import java.util.ArrayList;

import json.ListJsonConverter;
import jsonreflect.TypeReference;

/**
 * Keeps every panel view and toggle flag in static fields, so the anonymous listeners made inside
 * buildPanel and the panel made by a rebuild read and write the same values without needing an
 * instance.
 */
public class Accessibility_Service extends AccessibilityService {
    /**
     * Used for inflation, system services, preferences, toasts and Glide loads; while it is null,
     * buildPanel only sets panelVisible and builds nothing.
     */
    public static Context context;

    //torch related
    public static ImageView torchButton;
    /**
     * Written only by the torch callback that buildPanel registers; on the next build it picks the
     * torch icon after the torchOn choice, so it has the last word on the icon.
     */
    public static boolean torchState;
    /**
     * The first id in the camera list; every torch on and off request targets this one camera.
     */
    public static String torchCameraId;
    /**
     * Flipped by each torch tap and used to choose the tap's direction; it is tracked apart from
     * torchState, which follows the system.
     */
    public static boolean torchOn;

    //bluetooth related
    public static boolean bluetoothToggling;
    /**
     * Its icon shows the adapter state at build time and afterwards whatever the last tap asked
     * for; the bluetoothToggling flag above decides whether a tap enables or disables.
     */
    public static ImageView bluetoothButton;

    /**
     * The panel window dims what lies behind it only when this is true and the dimBg_Switch
     * preference is also on.
     */
    public static boolean dimEnabled = false;

    //lock related
    public static ImageView lockButton;

    //rotate related
    public static boolean autoRotate;
    /**
     * Auto-rotate toggle button; its icon is chosen from autoRotate with a mapping that depends on
     * the Android version.
     */
    public static ImageView iconImage;

    //expand related
    public static ImageView arrowImage;
    /**
     * Set when the expand arrow is tapped; while it is true, buildPanel skips the step that
     * collapses the panel to a single stream row.
     */
    public static boolean moreOpened;

    /**
     * Main area of the panel; it starts hidden on every build, and its background comes from
     * bg_color or the skin's default.
     */
    public static LinearLayout panelLayout;
    /**
     * Tapping this view rebuilds the panel and opens it expanded; every touch action on it is
     * consumed.
     */
    public static View touchView;
    public static LinearLayout extraLayout;
    public static LinearLayout backgroundLayout;
    /**
     * Drag handle: dragging moves the whole panel window, and releasing snaps it to the left or
     * right edge and records the side.
     */
    public static LinearLayout sliderLayout;
    public static LinearLayout bottomLayout;

    public static VerticalSeekBar ringSeekBar;
    public static VerticalSeekBar callSeekBar;
    public static VerticalSeekBar musicSeekBar;
    public static VerticalSeekBar alarmSeekBar;
    public static LinearLayout torchLayout;
    public static LinearLayout blueLayout;
    public static LinearLayout lockLayout;
    /**
     * The extra_panel view; hidden on every build and shown by the touch view or the expand arrow.
     */
    public static LinearLayout expandedLayout;
    public static LinearLayout rotateLayout;

    /**
     * Must be set before buildPanel, since the panel is added and moved through it; if the add
     * fails, the exception is swallowed and nothing appears.
     */
    public static WindowManager windowManager;
    /**
     * layoutParams is what the last build passed to addView; savedLayoutParams keeps the dragged
     * position for rebuilds of skins not pinned to the top. Either can be the same object as the
     * panel view's own params.
     */
    public static WindowManager.LayoutParams layoutParams,savedLayoutParams;
    public static CameraManager cameraManager;
    public static AudioManager audioManager;
    /**
     * Set to true at the start of every buildPanel call, before the context check.
     */
    public static boolean panelVisible;
    public static View panelView;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN on the drag handle, used as the origin
     * of each move.
     */
    public static int touchDownRawX, touchDownRawY;
    /**
     * Window x and y at ACTION_DOWN; each move sets the window to these values plus the finger's
     * travel since the down event.
     */
    public static int startParamX, startParamY;

    /**
     * Read directly by buildPanel right after initPreferences, so it must be non-null once that
     * call returns.
     */
    public static SharedPreferences prefs;
    /**
     * Created when the class loads, so it posts to the looper of the thread that loaded the class;
     * torch callbacks are delivered through it.
     */
    public static Handler handler = new Handler();
    /**
     * Commits the isleft side flag at the end of a drag; if it is null, the snap after a drag is
     * skipped, because the whole snap block ignores exceptions.
     */
    public static  SharedPreferences.Editor prefsEditor;

    /**
     * Maximum and current levels for ring, call, music and alarm are all read from AudioManager
     * again on every build.
     */
    public static int ringMaxVolume;
    public static int ringVolume;

    public static int musicMaxVolume;
    public static int musicVolume;

    public static int alarmMaxVolume;
    public static int alarmVolume;

    public static int callMaxVolume;
    public static int callVolume;

    /**
     * Read from the select preference on every build, default 0. Values 0 to 26 and 41 to 49 pick
     * a layout; any other value keeps the skin_layout_1 view.
     */
    public static int selectedSkin;


    public static VolumeViewSeekbar ringVolumeSeekbar;
    public static VolumeViewSeekbar callVolumeSeekbar;
    public static VolumeViewSeekbar musicVolumeSeekbar;
    public static VolumeViewSeekbar alarmVolumeSeekbar;

    public static MultiWaveHeader ringWaveHeader, callWaveHeader, alarmWaveHeader, musicWaveHeader;
    /**
     * screenWidth sets the right-edge x and screenHeight scales the stored vertical percentage, so
     * both must hold real sizes before a build.
     */
    public static int screenWidth,screenHeight;

    public static int defaultLevel = 15;
    public static Runnable hideRunnable;
    /**
     * Milliseconds; every build replaces it with the timeout preference, and uses 3000 when that
     * preference is unset.
     */
    public static long hideDelay = 3000L;


    /**
     * Reads the JSON text stored under key in the default preferences and converts it to a list of
     * strings. The anonymous TypeReference subclass passes the ArrayList<String> type argument to
     * the converter, and the result is cast without a check.
     */
    public ArrayList<String> loadStringList(String key) {
        // A local preferences handle taken from this service instance; it is separate from the
        // static prefs field.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Null when nothing is stored under key; that null goes to the converter unchanged.
        String jsonArray = prefs.getString(key, null);
        ArrayList<String> list = (ArrayList<String>) new ListJsonConverter().fromJson(jsonArray,
                new TypeReference<ArrayList<String>>() {
                }.type);

        return list;

    }

    /**
     * Builds the panel from scratch and adds it to the window. Steps must stay in this order:
     * views are cached into the static fields before visibility, position and listeners use them,
     * and icons and listeners are attached to the view that was just added. Each call adds a new
     * view, so an existing panel must be removed first, as the touch handler does.
     */
    @SuppressLint({"WrongConstant", "NewApi"})
    public static void buildPanel() {
        // Set even when context is null and nothing else happens.
        panelVisible = true;

        if (context != null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            // This first inflation supplies the four stream icons looked up below. The skin switch
            // then replaces panelView, and a skin with no case keeps this skin_layout_1 view.
            panelView = LayoutInflater.from(context).inflate(R.layout.skin_layout_1, null);


            // Levels are read on every build, so a change made elsewhere shows on the next build.
            // For example, music at 7 of 15 stores musicVolume 7 and musicMaxVolume 15.
            ringMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
            ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

            callMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
            callVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

            musicMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            alarmMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_ALARM);
            alarmVolume = audioManager.getStreamVolume(AudioManager.STREAM_ALARM);


            // These lookups run against the skin_layout_1 view inflated above, not against the
            // layout the skin switch picks below.
            ImageView musicIcon = panelView.findViewById(R.id.btnmusic);
            ImageView alarmIcon = panelView.findViewById(R.id.btnalarm);
            ImageView callIcon = panelView.findViewById(R.id.btncall);
            ImageView ringIcon = panelView.findViewById(R.id.btnring);
            // prefs is dereferenced on the next line, so this call must leave it non-null.
            initPreferences(context);
            selectedSkin = prefs.getInt("select", 0);
            hideDelay = prefs.getLong("timeout", 3000L);
            // Skin chosen at build time; the listeners below keep using this value
            final int skin = selectedSkin;
            // Maps the skin index to a layout. Indexes 0 to 25 load skin_layout_1 through
            // skin_layout_26, 41 to 49 load the layout with the same number, and 26 loads
            // skin_layout_50. Any other value, such as 30, matches no case and leaves panelView as
            // the skin_layout_1 inflation above.
            switch (skin) {
                case 0:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_1, null);
                    break;
                case 1:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_2, null);
                    break;
                case 2:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_3, null);
                    break;
                case 3:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_4, null);
                    break;
                case 4:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_5, null);
                    break;
                case 5:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_6, null);
                    break;
                case 6:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_7, null);
                    break;
                case 7:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_8, null);
                    break;
                case 8:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_9, null);
                    break;
                case 9:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_10, null);
                    break;
                case 10:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_11, null);
                    break;
                case 11:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_12, null);
                    break;
                case 12:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_13, null);
                    break;
                case 13:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_14, null);
                    break;
                case 14:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_15, null);
                    break;
                case 15:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_16, null);
                    break;
                case 16:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_17, null);
                    break;
                case 17:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_18, null);
                    break;
                case 18:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_19, null);
                    break;
                case 19:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_20, null);
                    break;
                case 20:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_21, null);
                    break;
                case 21:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_22, null);
                    break;
                case 22:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_23, null);
                    break;
                case 23:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_24, null);
                    break;
                case 24:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_25, null);
                    break;
                case 25:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_26, null);
                    break;
                case 41:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_41, null);
                    break;
                case 42:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_42, null);
                    break;
                case 43:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_43, null);
                    break;
                case 44:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_44, null);
                    break;
                case 45:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_45, null);
                    break;
                case 46:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_46, null);
                    break;
                case 47:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_47, null);
                    break;
                case 48:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_48, null);
                    break;
                case 49:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_49, null);
                    break;
                // Index 26 loads skin_layout_50, not skin_layout_27.
                case 26:
                    panelView = LayoutInflater.from(context)
                            .inflate(R.layout.skin_layout_50, null);
                    break;

            }

            // Every view below is looked up in the chosen layout and cached in static fields that
            // the listeners and later rebuilds read. laymain, btnmore, extra_panel, view_lay and
            // view are used without null checks, so each layout must contain them.
            arrowImage = panelView.findViewById(R.id.btnmore);
            sliderLayout = panelView.findViewById(R.id.view_lay);
            touchView = panelView.findViewById(R.id.view);
            panelLayout = panelView.findViewById(R.id.laymain);

            extraLayout = panelView.findViewById(R.id.lay_extra);

            torchLayout = panelView.findViewById(R.id.torch_lay);
            blueLayout = panelView.findViewById(R.id.blue_lay);
            lockLayout = panelView.findViewById(R.id.lock_lay);
            expandedLayout = panelView.findViewById(R.id.extra_panel);

            torchButton = panelView.findViewById(R.id.torch);
            bluetoothButton = panelView.findViewById(R.id.bluetooth);
            lockButton = panelView.findViewById(R.id.sc_lock);
            rotateLayout = panelView.findViewById(R.id.rotate_lay);
            iconImage = panelView.findViewById(R.id.sc_rotate);

            // Some layouts have no laymainRotate. findViewById then returns null, and the
            // resulting exception is swallowed, so this step is optional per layout.
            try {
                RotateLayout rotateLayout = panelView.findViewById(R.id.laymainRotate);
                rotateLayout.setVisibility(View.GONE);
            } catch (Exception e) {
                // Ignored
            }

            // The panel always starts collapsed, with the main area, the expand arrow and the
            // extra panel hidden.
            panelLayout.setVisibility(View.GONE);
            arrowImage.setVisibility(View.GONE);
            expandedLayout.setVisibility(View.GONE);

            expandedLayout.setVisibility(View.GONE);

            // The drag handle shows only when slider_Switch is on and the device runs below
            // Android 11 (API 30); in every other case it is hidden.
            if (prefs.getString("slider_Switch", "off").equalsIgnoreCase("on") && android.os.Build.VERSION.SDK_INT <
                    android.os.Build.VERSION_CODES.R) {
                sliderLayout.setVisibility(View.VISIBLE);
            } else {
                sliderLayout.setVisibility(View.GONE);
            }

            // Skipped once the arrow has expanded the panel, so a rebuild then keeps the rows as
            // the layout defines them.
            if (!moreOpened) {

                // With nomusic_Switch on (its default) and music playing, only the music row stays
                // visible; otherwise only the ring row does. Only skins 20 to 26 and 41 to 49 are
                // changed here; other skins keep their layout's rows.
                if (prefs.getString("nomusic_Switch", "on").equalsIgnoreCase("on")) {

                    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    if (am.isMusicActive()) {

                        switch (skin) {
                            case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                            case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                                panelView.findViewById(R.id.extra_panel).setVisibility(View.GONE);
                                panelView.findViewById(R.id.lay_ring).setVisibility(View.GONE);
                                panelView.findViewById(R.id.lay_music).setVisibility(View.VISIBLE);
                                panelView.findViewById(R.id.lay_alaram).setVisibility(View.GONE);
                                panelView.findViewById(R.id.lay_call).setVisibility(View.GONE);
                                break;
                        }
                    } else {

                        switch (skin) {
                            case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                            case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                                panelView.findViewById(R.id.extra_panel).setVisibility(View.GONE);
                                panelView.findViewById(R.id.lay_ring).setVisibility(View.VISIBLE);
                                panelView.findViewById(R.id.lay_music).setVisibility(View.GONE);
                                panelView.findViewById(R.id.lay_alaram).setVisibility(View.GONE);
                                panelView.findViewById(R.id.lay_call).setVisibility(View.GONE);
                                break;
                        }
                    }
                } else {

                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                            panelView.findViewById(R.id.extra_panel).setVisibility(View.GONE);
                            panelView.findViewById(R.id.lay_ring).setVisibility(View.VISIBLE);
                            panelView.findViewById(R.id.lay_music).setVisibility(View.GONE);
                            panelView.findViewById(R.id.lay_alaram).setVisibility(View.GONE);
                            panelView.findViewById(R.id.lay_call).setVisibility(View.GONE);
                            break;
                    }
                }
            }

            touchView.setBackgroundColor(prefs.getInt("color" , R.color.black));

            // A stored bg_color overrides every skin. Without one, the default depends on the skin
            // group: white for the first group, 0 (fully transparent as an ARGB int) for 44 and
            // 45, black for the third group, and ipbgcard for 26. Skins in none of these cases
            // keep the layout's own background.
            switch (skin) {
                case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17:
                case 21: case 22: case 41: case 42: case 43: case 46: case 47: case 48: case 49:
                    panelLayout.setBackgroundColor(prefs.getInt("bg_color", context.getResources().getColor(R.color.white)));
                    extraLayout.setBackgroundColor(prefs.getInt("bg_color", context.getResources().getColor(R.color.white)));
                    break;
                case 44: case 45:
                    panelLayout.setBackgroundColor(prefs.getInt("bg_color", 0));
                    extraLayout.setBackgroundColor(prefs.getInt("bg_color", 0));
                    break;
                case 0: case 3: case 4: case 10: case 11: case 12: case 13: case 14: case 15:
                case 18: case 19: case 20: case 23: case 24: case 25:
                    panelLayout.setBackgroundColor(prefs.getInt("bg_color", context.getResources().getColor(R.color.black)));
                    extraLayout.setBackgroundColor(prefs.getInt("bg_color", context.getResources().getColor(R.color.black)));
                    break;
                case 26:
                    panelLayout.setBackgroundColor(prefs.getInt("bg_color", context.getResources().getColor(R.color.ipbgcard)));
                    extraLayout.setBackgroundColor(prefs.getInt("bg_color", context.getResources().getColor(R.color.ipbgcard)));
                    break;
            }

            // WRAP_CONTENT sizes the window to the panel. FLAG_NOT_FOCUSABLE lets key events and
            // touches outside the panel reach the app below. TYPE_APPLICATION_OVERLAY is required
            // from Android 8.0, and TYPE_PHONE is used on earlier versions.
            WindowManager.LayoutParams params;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O)
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );
            else
                params = new WindowManager.LayoutParams(
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.WRAP_CONTENT,
                        WindowManager.LayoutParams.TYPE_PHONE,
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                        PixelFormat.TRANSLUCENT
                );

            // On ACTION_DOWN, this throws away the current panel, builds a new one and opens it
            // expanded. Returning true for every action keeps the rest of the gesture on this
            // view.
            touchView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if(event.getAction() == MotionEvent.ACTION_DOWN){
                        try {
                            // The old view is removed first so the nested buildPanel does not add
                            // a second panel beside it. A failure in either call is ignored, and
                            // the steps below still run.
                            removePanelFromWindow();
                            buildPanel();
                        } catch (Exception e) {
                            // Ignored
                        }

                        // After the nested build, these static fields point at the new panel's
                        // views, so these visibility changes apply to the panel just added, not
                        // the removed one.
                        sliderLayout.setVisibility(View.GONE);

                        expandedLayout.setVisibility(View.VISIBLE);
                        bottomLayout.setVisibility(View.VISIBLE);

                        // The background layer is shown only on Android 11 and later, the same
                        // versions on which the drag handle always stays hidden.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R)
                            backgroundLayout.setVisibility(View.VISIBLE);

                        showPanel();
                    }
                    return true;
                }
            });

            // Moves the panel window with the finger and snaps it to a side on release. Example: a
            // down at raw (100, 400) with the window at (0, 200), then a move to (130, 450), gives
            // dx 30 and dy 50, so the window moves to (30, 250).
            sliderLayout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    // This is the panel's own params object, so edits here change the live window
                    // params, and updateViewLayout applies them.
                    WindowManager.LayoutParams params = (WindowManager.LayoutParams) panelView.getLayoutParams();

                    int x = (int) event.getRawX();
                    int y = (int) event.getRawY();

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:

                            touchDownRawX = x;
                            touchDownRawY = y;

                            startParamX = params.x;
                            startParamY = params.y;

                            break;
                        case MotionEvent.ACTION_MOVE:

                            int dx = x - touchDownRawX;
                            int dy = y - touchDownRawY;

                            params.x = startParamX + dx;
                            params.y = startParamY + dy;

                            // Kept so that a rebuild of a skin not pinned to the top reopens at
                            // the dragged position.
                            savedLayoutParams = params;

                            windowManager.updateViewLayout(panelView, params);
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:

                            // Snap the panel to the nearer screen edge
                            int width = context.getResources().getDisplayMetrics().widthPixels / 2;
                            // The side is chosen by comparing the release x with half the display
                            // width. On a 1080 px display the split is 540, so a release at 600
                            // snaps right and a release at 540 snaps left. Any exception here
                            // drops the snap without notice.
                            try {
                                if (x <= width) {
                                    layoutParams = params;
                                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                                    layoutParams.x = 0;

                                    // The second setGravity replaces the first, so the handle's
                                    // content ends up aligned to the start side.
                                    sliderLayout.setGravity(Gravity.CENTER);
                                    sliderLayout.setGravity(Gravity.START);
                                    // commit writes synchronously, so the new side is saved before
                                    // any later build reads isleft.
                                    prefsEditor.putBoolean("isleft", true);
                                    prefsEditor.commit();
                                    savedLayoutParams = layoutParams;
                                    windowManager.updateViewLayout(panelView, layoutParams);
                                } else {
                                    layoutParams = params;
                                    layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                                    // The right-edge x comes from the screenWidth field, while the
                                    // side decision above uses the current display metrics.
                                    layoutParams.x = screenWidth - scaleY(10);

                                    sliderLayout.setGravity(Gravity.CENTER);
                                    sliderLayout.setGravity(Gravity.END);
                                    prefsEditor.putBoolean("isleft", false);
                                    prefsEditor.commit();
                                    savedLayoutParams = layoutParams;
                                    windowManager.updateViewLayout(panelView, layoutParams);
                                }
                            } catch (Exception e) {
                                // Ignored
                            }

                            break;
                        default:
                            break;
                    }
                    return true;
                }
            });


            // Expands the panel. Skins 41 to 49 show all four stream rows and the extra panel at
            // once. Skins 20 to 26 hide laymainRotate, then show it again 200 ms later with the
            // rows, so the animations below play on views that reappear. Other skins see no
            // change, and moreOpened stays unset for them.
            arrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:

                            panelView.findViewById(R.id.extra_panel).setVisibility(View.VISIBLE);
                            panelView.findViewById(R.id.lay_ring).setVisibility(View.VISIBLE);
                            panelView.findViewById(R.id.lay_music).setVisibility(View.VISIBLE);
                            panelView.findViewById(R.id.lay_alaram).setVisibility(View.VISIBLE);
                            panelView.findViewById(R.id.lay_call).setVisibility(View.VISIBLE);
                            arrowImage.setVisibility(View.GONE);
                            moreOpened = true;
                            break;
                        case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                            panelView.findViewById(R.id.extra_panel).setVisibility(View.VISIBLE);
                            panelView.findViewById(R.id.laymainRotate).setVisibility(View.GONE);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    panelView.findViewById(R.id.laymainRotate).setVisibility(View.VISIBLE);
                                    panelView.findViewById(R.id.lay_ring).setVisibility(View.VISIBLE);
                                    panelView.findViewById(R.id.lay_music).setVisibility(View.VISIBLE);
                                    panelView.findViewById(R.id.lay_alaram).setVisibility(View.VISIBLE);
                                    panelView.findViewById(R.id.lay_call).setVisibility(View.VISIBLE);
                                    arrowImage.setVisibility(View.GONE);
                                }
                            }, 200);
                            moreOpened = true;
                            break;
                    }

                    // Attaches the same layout animation to the extra panel, the main container
                    // and each stream row; scheduleLayoutAnimation makes it play on the next
                    // layout pass. Skins 20 to 26 animate laymainRotate and moreli in place of
                    // laymain.
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:

                            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation);
                            LinearLayout layoutnaves = panelView.findViewById(R.id.extra_panel);
                            layoutnaves.setLayoutAnimation(controller);
                            layoutnaves.scheduleLayoutAnimation();
                            LinearLayout layoutnavesfsdfs = panelView.findViewById(R.id.laymain);
                            layoutnavesfsdfs.setLayoutAnimation(controller);
                            layoutnavesfsdfs.scheduleLayoutAnimation();

                            ConstraintLayout layoutnavesy5 = panelView.findViewById(R.id.lay_ring);
                            layoutnavesy5.setLayoutAnimation(controller);
                            layoutnavesy5.scheduleLayoutAnimation();
                            ConstraintLayout layoutnaveswer = panelView.findViewById(R.id.lay_music);
                            layoutnaveswer.setLayoutAnimation(controller);
                            layoutnaveswer.scheduleLayoutAnimation();
                            ConstraintLayout layoutnavesdsde = panelView.findViewById(R.id.lay_alaram);
                            layoutnavesdsde.setLayoutAnimation(controller);
                            layoutnavesdsde.scheduleLayoutAnimation();
                            ConstraintLayout layoutnavesbg = panelView.findViewById(R.id.lay_call);
                            layoutnavesbg.setLayoutAnimation(controller);
                            layoutnavesbg.scheduleLayoutAnimation();
                            break;
                        case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                            LayoutAnimationController controller2 = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation);
                            LinearLayout layoutnavesddd = panelView.findViewById(R.id.extra_panel);
                            layoutnavesddd.setLayoutAnimation(controller2);
                            layoutnavesddd.scheduleLayoutAnimation();
                            RotateLayout deef = panelView.findViewById(R.id.laymainRotate);
                            deef.setLayoutAnimation(controller2);
                            deef.scheduleLayoutAnimation();
                            ConstraintLayout layoutnavesedd = panelView.findViewById(R.id.lay_ring);
                            layoutnavesedd.setLayoutAnimation(controller2);
                            layoutnavesedd.scheduleLayoutAnimation();
                            ConstraintLayout layoutnaveshy = panelView.findViewById(R.id.lay_music);
                            layoutnaveshy.setLayoutAnimation(controller2);
                            layoutnaveshy.scheduleLayoutAnimation();
                            ConstraintLayout layoutnaveszc = panelView.findViewById(R.id.lay_alaram);
                            layoutnaveszc.setLayoutAnimation(controller2);
                            layoutnaveszc.scheduleLayoutAnimation();
                            ConstraintLayout layoutnavesxd = panelView.findViewById(R.id.lay_call);
                            layoutnavesxd.setLayoutAnimation(controller2);
                            layoutnavesxd.scheduleLayoutAnimation();
                            LinearLayout lowtnavesfgfe = panelView.findViewById(R.id.moreli);
                            lowtnavesfgfe.setLayoutAnimation(controller2);
                            lowtnavesfgfe.scheduleLayoutAnimation();
                            break;
                    }
                }
            });

            // Chooses the window position. Skins 20 to 26 sit at the top with x and y at 0. Other
            // skins reuse the dragged params when there are any; with no drag yet, they start at
            // the top-left, move to the side stored in isleft, and take y from the y preference as
            // a percentage.
            switch (selectedSkin) {
                case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                    // layoutParams and params are the same object, so the gravity and offsets set
                    // next are what addView receives.
                    layoutParams = params;
                    params.gravity = Gravity.TOP;
                    params.x = 0;
                    params.y = 0;
                    break;
                default:
                    // The saved params keep their earlier gravity and y; only x is reset here. On
                    // the left side, the arrow is also turned 180 degrees.
                    if (savedLayoutParams != null) {
                        layoutParams = savedLayoutParams;
                        if (prefs.getBoolean("isleft", false)) {
                            layoutParams.x = 0;
                            sliderLayout.setGravity(Gravity.CENTER);
                            sliderLayout.setGravity(Gravity.START);
                            arrowImage.setRotation(180);
                        } else {
                            layoutParams.x = screenWidth - scaleY(10);
                        }

                    } else {
                        layoutParams = params;
                        params.gravity = Gravity.TOP | Gravity.LEFT;
                        params.x = screenWidth - scaleY(10);
                        if (prefs.getBoolean("isleft", false)) {
                            layoutParams.x = 0;
                            sliderLayout.setGravity(Gravity.CENTER);
                            sliderLayout.setGravity(Gravity.START);
                            arrowImage.setRotation(180);
                        }
                        initPreferences(context);
                        // A percentage of the usable height. With y stored as 50 and screenHeight
                        // minus scaleX(618) equal to 1200, y becomes 50 * 1200 / 100 = 600.
                        // Multiplying before dividing keeps integer precision, and 50 is used when
                        // nothing is stored.
                        layoutParams.y = prefs.getInt("y", 50) * (screenHeight - scaleX(618)) / 100;
                    }
                    break;
            }

            try {
                // Dimming needs both dimEnabled and dimBg_Switch; 0.3 is the dim amount on the 0
                // to 1 scale. If addView throws, the exception is ignored, and the rest of the
                // method still wires up the views that are not on screen.
                if (dimEnabled && prefs.getString("dimBg_Switch", "off").equalsIgnoreCase("on")) {
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    layoutParams.dimAmount = 0.3f;
                }
                windowManager.addView(panelView, layoutParams);
            } catch (Exception e) {
                // Ignored
            }

            // A missing flash only shows a toast; the torch row and its listener are still set up.
            if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
                Toast.makeText(context, "Sorry, Flash is not available in this device...", Toast.LENGTH_SHORT).show();
            }

            // Only the first camera id is used for torch calls. A CameraAccessException leaves
            // torchCameraId holding its previous value.
            cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            try {
                torchCameraId = cameraManager.getCameraIdList()[0];
            } catch (CameraAccessException e) {
                e.printStackTrace();
            }

            // The torch row is hidden when flash_flag is off, which is its default; any other
            // stored value shows it.
            if (prefs.getString("flash_flag", "off").equalsIgnoreCase("off")) {
                torchLayout.setVisibility(View.GONE);
            } else {
                torchLayout.setVisibility(View.VISIBLE);
            }

            // Icon from the torchOn flag. The skins with a light default background, plus 44 and
            // 45, use flashlight_a_b when the torch is on; skin 26 uses ip_flash_d; the rest use
            // flashlight_a_w. The off state swaps each pair.
            if (torchOn) {
                switch (skin) {
                    case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                        Glide.with(context).load(R.drawable.flashlight_a_b).into(torchButton);
                        break;
                    case 26:
                        Glide.with(context).load(R.drawable.ip_flash_d).into(torchButton);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.flashlight_a_w).into(torchButton);
                        break;
                }

            } else {
                switch (skin) {
                    case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                        Glide.with(context).load(R.drawable.flashlight_a_w).into(torchButton);
                        break;
                    case 26:
                        Glide.with(context).load(R.drawable.ip_flash_a).into(torchButton);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.flashlight_a_b).into(torchButton);
                        break;
                }
            }

            // Keeps torchState in step with torch changes reported by the system for any camera.
            // Callbacks arrive through handler, and a new callback is registered on each build.
            CameraManager.TorchCallback torchCallback = new CameraManager.TorchCallback() {
                @Override
                public void onTorchModeChanged(String cameraId, boolean enabled) {
                    super.onTorchModeChanged(cameraId, enabled);
                    torchState = enabled;
                }
            };

            // Torch callbacks need Android 6.0 (API 23), so on older versions torchState is never
            // updated.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                cameraManager.registerTorchCallback(torchCallback, handler);

            // Runs after the torchOn choice and loads the icon again from torchState, so the state
            // the callback reported wins when the two flags disagree.
            if (torchState) {
                switch (skin) {
                    case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                        Glide.with(context).load(R.drawable.flashlight_a_b).into(torchButton);
                        break;
                    case 26:
                        Glide.with(context).load(R.drawable.ip_flash_d).into(torchButton);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.flashlight_a_w).into(torchButton);
                        break;
                }

            } else {
                switch (skin) {
                    case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                        Glide.with(context).load(R.drawable.flashlight_a_w).into(torchButton);
                        break;
                    case 26:
                        Glide.with(context).load(R.drawable.ip_flash_a).into(torchButton);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.flashlight_a_b).into(torchButton);
                        break;
                }
            }

            // Each tap flips torchOn and picks its direction from that flag, not from torchState.
            // setTorchMode is called only on Android 6.0 and later, but the flag and icon flip on
            // every version.
            torchButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!torchOn) {
                        torchOn = true;
                        try {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                                cameraManager.setTorchMode(torchCameraId, true);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }

                        switch (skin) {
                            case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                            case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                Glide.with(context).load(R.drawable.flashlight_a_b).into(torchButton);
                                break;
                            case 26:
                                Glide.with(context).load(R.drawable.ip_flash_d).into(torchButton);
                                break;
                            default:
                                Glide.with(context).load(R.drawable.flashlight_a_w).into(torchButton);
                                break;
                        }
                    } else {
                        torchOn = false;
                        try {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                                cameraManager.setTorchMode(torchCameraId, false);
                        } catch (CameraAccessException e) {
                            e.printStackTrace();
                        }

                        switch (skin) {
                            case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                            case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                Glide.with(context).load(R.drawable.flashlight_a_w).into(torchButton);
                                break;
                            case 26:
                                Glide.with(context).load(R.drawable.ip_flash_a).into(torchButton);
                                break;
                            default:
                                Glide.with(context).load(R.drawable.flashlight_a_b).into(torchButton);
                                break;
                        }
                    }
                }
            });

            // The Bluetooth row is hidden when blue_switch is off, which is its default.
            if (prefs.getString("blue_switch", "off").equalsIgnoreCase("off")) {
                blueLayout.setVisibility(View.GONE);
            } else {
                blueLayout.setVisibility(View.VISIBLE);
            }

            // The first Bluetooth icon follows the adapter's enabled state; with no adapter, the
            // layout's own icon stays.
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter != null) {
                if (!bluetoothAdapter.isEnabled()) {
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                            Glide.with(context).load(R.drawable.bluetooth_a_w).into(bluetoothButton);
                            break;
                        case 26:
                            Glide.with(context).load(R.drawable.ip_bluetooth_a).into(bluetoothButton);
                            break;
                        default:
                            Glide.with(context).load(R.drawable.bluetooth_a_b).into(bluetoothButton);
                            break;
                    }
                } else {
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                            Glide.with(context).load(R.drawable.bluetooth_a_b).into(bluetoothButton);
                            break;
                        case 26:
                            Glide.with(context).load(R.drawable.ip_bluetooth_d).into(bluetoothButton);
                            break;
                        default:
                            Glide.with(context).load(R.drawable.bluetooth_a_w).into(bluetoothButton);
                            break;
                    }
                }
            }

            // Each tap waits 600 ms, then alternates enable and disable based on
            // bluetoothToggling, not on the adapter state, so the first tap after start always
            // calls enable. Any exception shows a toast and opens this app's details screen in
            // Settings; FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity
            // context.
            bluetoothButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            // The flag flips before the adapter call, so it keeps alternating even
                            // when that call throws.
                            if (!bluetoothToggling) {
                                bluetoothToggling = true;

                                try {
                                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                    // enable and disable only request the change and return at
                                    // once; the icon is updated immediately, without waiting for
                                    // the adapter to finish.
                                    bluetoothAdapter.enable();

                                    switch (skin) {
                                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                            Glide.with(context).load(R.drawable.bluetooth_a_b).into(bluetoothButton);
                                            break;
                                        case 26:
                                            Glide.with(context).load(R.drawable.ip_bluetooth_d).into(bluetoothButton);
                                            break;
                                        default:
                                            Glide.with(context).load(R.drawable.bluetooth_a_w).into(bluetoothButton);
                                            break;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(context, "Need Permission", Toast.LENGTH_SHORT).show();
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.cyrozo.customizevolumepanel"));
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(i);
                                }
                            } else {
                                bluetoothToggling = false;

                                try {
                                    BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                                    bluetoothAdapter.disable();

                                    switch (skin) {
                                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                            Glide.with(context).load(R.drawable.bluetooth_a_w).into(bluetoothButton);
                                            break;
                                        case 26:
                                            Glide.with(context).load(R.drawable.ip_bluetooth_a).into(bluetoothButton);
                                            break;
                                        default:
                                            Glide.with(context).load(R.drawable.bluetooth_a_b).into(bluetoothButton);
                                            break;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(context, "Need Permission", Toast.LENGTH_SHORT).show();
                                    Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:com.cyrozo.customizevolumepanel"));
                                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(i);
                                }
                            }
                        }
                    }, 600);
                }
            });

            // First brightness icon. The light-background skins plus 44 and 45 use b_a for
            // automatic and b_d for manual; skin 26 uses ip_brightness_d and ip_brightness_a; the
            // rest use w_a and b_a.
            if (isAutoBrightness(context)) {
                switch (skin) {
                    case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                        Glide.with(context).load(R.drawable.b_a).into(lockButton);
                        break;
                    case 26:
                        Glide.with(context).load(R.drawable.ip_brightness_d).into(lockButton);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.w_a).into(lockButton);
                        break;
                }
            } else {
                switch (skin) {
                    case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                    case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                        Glide.with(context).load(R.drawable.b_d).into(lockButton);
                        break;
                    case 26:
                        Glide.with(context).load(R.drawable.ip_brightness_a).into(lockButton);
                        break;
                    default:
                        Glide.with(context).load(R.drawable.b_a).into(lockButton);
                        break;
                }
            }

            // The row that holds the brightness-mode button shows unless lock_switch is off, which
            // is its default.
            if (prefs.getString("lock_switch", "off").equalsIgnoreCase("off")) {
                lockLayout.setVisibility(View.GONE);
            } else {
                lockLayout.setVisibility(View.VISIBLE);
            }

            // Switches the system brightness mode between automatic and manual and loads the
            // matching icon. Writing to Settings.System requires the app to hold permission to
            // modify system settings.
            lockButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the current mode, with 1 (automatic) as the fallback. Trace: automatic
                    // 1 stays 1 and the XOR makes 0, so manual is written; manual 0 stays 0 and
                    // the XOR makes 1, so automatic is written.
                    int isAutoBrightness = Settings.System.getInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);

                    // 1 when brightness is currently manual and should switch to automatic
                    isAutoBrightness = (isAutoBrightness == 1) ? 1 : 0;
                    isAutoBrightness ^= 1;

                    if (isAutoBrightness != 0) {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC);
                        switch (skin) {
                            case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                            case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                Glide.with(context).load(R.drawable.b_a).into(lockButton);
                                break;
                            case 26:
                                Glide.with(context).load(R.drawable.ip_brightness_d).into(lockButton);
                                break;
                            default:
                                Glide.with(context).load(R.drawable.w_a).into(lockButton);
                                break;
                        }
                    } else {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
                        switch (skin) {
                            case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                            case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                Glide.with(context).load(R.drawable.b_d).into(lockButton);
                                break;
                            case 26:
                                Glide.with(context).load(R.drawable.ip_brightness_a).into(lockButton);
                                break;
                            default:
                                Glide.with(context).load(R.drawable.b_a).into(lockButton);
                                break;
                        }
                    }
                }
            });

            // The rotate row shows unless rotate_switch is off, which is its default.
            if (prefs.getString("rotate_switch", "off").equalsIgnoreCase("off")) {
                rotateLayout.setVisibility(View.GONE);
            } else {
                rotateLayout.setVisibility(View.VISIBLE);
            }

            // autoRotate holds the opposite of the current setting, which is the value a tap would
            // write.
            autoRotate = !isAutoRotateEnabled(context);

            // From Android 12 (API 31), rotation off draws rotate_a_w, ip_refresh_a or rotate_a_b
            // depending on the skin group, and rotation on draws the other icon of each pair.
            // Below Android 12, these two states swap icons.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {

                if (autoRotate) {
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                            Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                            break;
                        case 26:
                            Glide.with(context).load(R.drawable.ip_refresh_a).into(iconImage);
                            break;
                        default:
                            Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                            break;
                    }

                } else {
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                            Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                            break;
                        case 26:
                            Glide.with(context).load(R.drawable.ip_refresh_d).into(iconImage);
                            break;
                        default:
                            Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                            break;
                    }
                }
            } else {
                if (!autoRotate) {
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                            Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                            break;
                        case 26:
                            Glide.with(context).load(R.drawable.ip_refresh_a).into(iconImage);
                            break;
                        default:
                            Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                            break;
                    }
                } else {
                    switch (skin) {
                        case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                        case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                            Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                            break;
                        case 26:
                            Glide.with(context).load(R.drawable.ip_refresh_d).into(iconImage);
                            break;
                        default:
                            Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                            break;
                    }
                }
            }

            // Reads the live setting again, inverts it and writes the result, so a tap turns
            // rotation on when it is off and off when it is on. autoRotate then holds the new
            // state, so the icon branches below test it the opposite way from the build-time
            // branches, which read it before any change.
            iconImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    autoRotate = !isAutoRotateEnabled(context);

                    if (autoRotate) {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
                    } else {
                        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
                    }

                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                        if (!autoRotate) {
                            switch (skin) {
                                case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                                case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                    Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                                    break;
                                case 26:
                                    Glide.with(context).load(R.drawable.ip_refresh_a).into(iconImage);
                                    break;
                                default:
                                    Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                                    break;
                            }
                        } else {
                            switch (skin) {
                                case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                                case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                    Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                                    break;
                                case 26:
                                    Glide.with(context).load(R.drawable.ip_refresh_d).into(iconImage);
                                    break;
                                default:
                                    Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                                    break;
                            }
                        }
                    } else {
                        if (!autoRotate) {
                            switch (skin) {
                                case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                                case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                    Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                                    break;
                                case 26:
                                    Glide.with(context).load(R.drawable.ip_refresh_a).into(iconImage);
                                    break;
                                default:
                                    Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                                    break;
                            }
                        } else {
                            switch (skin) {
                                case 41: case 42: case 43: case 44: case 45: case 46: case 47: case 48: case 49:
                                case 1: case 2: case 5: case 6: case 7: case 8: case 9: case 16: case 17: case 21: case 22:
                                    Glide.with(context).load(R.drawable.rotate_a_w).into(iconImage);
                                    break;
                                case 26:
                                    Glide.with(context).load(R.drawable.ip_refresh_d).into(iconImage);
                                    break;
                                default:
                                    Glide.with(context).load(R.drawable.rotate_a_b).into(iconImage);
                                    break;
                            }
                        }
                    }
                }
            });

            // Only skins 20 to 26 animate the rotated container. ori_bg below is used with no null
            // check or try, so every layout must contain it.
            switch (skin) {
                case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                    LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation);
                    RotateLayout rotateLayout = panelView.findViewById(R.id.laymainRotate);
                    rotateLayout.setLayoutAnimation(layoutAnimationController);
                    rotateLayout.scheduleLayoutAnimation();
                    break;
            }
            LayoutAnimationController layoutAnimationController = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation);
            LinearLayout linearLayout = panelView.findViewById(R.id.ori_bg);
            linearLayout.setLayoutAnimation(layoutAnimationController);
            linearLayout.scheduleLayoutAnimation();
            // Runs last, after the view has been added and every static field for this skin is
            // assigned.
            setupPanelLayout(selectedSkin);
            updateLayoutSizes();
        }
    }

}
