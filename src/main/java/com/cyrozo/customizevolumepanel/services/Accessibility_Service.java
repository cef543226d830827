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
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.github.rongi.rotate_layout.layout.RotateLayout;
import com.scwang.wave.MultiWaveHeader;
import com.cyrozo.customizevolumepanel.ScreenOnOff.PowerService;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VerticalSeekBar;
import com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar;

import java.util.ArrayList;

import helpers.SeekBarGradientHelper;
import helpers.WaveColorHelper;
import json.ListJsonConverter;
import reflect.TypeReference;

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
    /**
     * mainView holds the sliders and receives the tranc_color transparency. ori_bg is looked up
     * again on every setup, but setupPanelLayout does not change its appearance.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout bottomLayout, backgroundLayout;
    /**
     * Drag handle: dragging moves the whole panel window, and releasing snaps it to the left or
     * right edge and records the side.
     */
    public static LinearLayout sliderLayout;

    /**
     * Plain sliders, assigned only in the non-wave branch. A wave setup leaves these fields
     * unchanged, so they keep views from an earlier plain setup, or null if none ran.
     */
    @SuppressLint("StaticFieldLeak")
    public static VerticalSeekBar ringSeekBar, musicSeekBar, alarmSeekBar, callSeekBar;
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
    /**
     * The torch callback of the last build, unregistered when the next build registers its own.
     */
    public static CameraManager.TorchCallback torchCallback;
    /**
     * Must be non-null before any slider moves. Each setStreamVolume call sits in a try block, and
     * its catch also absorbs the NullPointerException that an unset manager would cause, so in
     * that case slider moves change no volume and report no error.
     */
    public static AudioManager audioManager;
    /**
     * When false on a key release, the panel is removed and rebuilt before the new level is drawn
     * on it.
     */
    public static boolean panelVisible;
    /**
     * Root of the inflated panel; every findViewById in setupPanelLayout searches inside it. It
     * must be set, before the call, to a layout containing mainView, ori_bg, the four seek ids
     * and, for wave skins, their wave header ids. A missing id leaves a null field that throws
     * NullPointerException the first time setup uses it, for example at the setAlpha or
     * setWaveHeight calls.
     */
    @SuppressLint("StaticFieldLeak")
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
     * Created during class initialization with the no-argument constructor, so it posts to the
     * Looper of whichever thread first initializes this class. Every slider listener schedules and
     * cancels the hide through this one instance, which is what allows removeCallbacks on touch
     * start to cancel a hide that an earlier touch end posted.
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


    /**
     * Wave-style sliders. They are bound to seekring, seekcall, seekmusic and seekAlarm, the same
     * ids the plain branch binds as VerticalSeekBar, so the layout inflated into panelView decides
     * which view type those ids really hold.
     */
    @SuppressLint("StaticFieldLeak")
    public static VolumeViewSeekbar ringVolumeSeekbar, callVolumeSeekbar, musicVolumeSeekbar, alarmVolumeSeekbar;
    public static VolumeViewSeekbar volumeSeekbar;

    /**
     * Animated wave drawn with each wave slider, under the slider's id with 1 appended. The slider
     * listeners keep its progress at the slider value as a fraction from 0 to 1.
     */
    @SuppressLint("StaticFieldLeak")
    public static MultiWaveHeader ringWaveHeader, musicWaveHeader, alarmWaveHeader, callWaveHeader;
    /**
     * screenWidth sets the right-edge x and screenHeight scales the stored vertical percentage, so
     * both must hold real sizes before a build.
     */
    public static int screenWidth,screenHeight;

    /**
     * Number of slider units that stand for a stream's full range. setupPanelLayout sets it to 100
     * for wave skins and to 15 for the rest before any listener is attached, and every listener
     * divides by it. All listeners read the shared static value, so a later setup with the other
     * kind of skin also changes the scale used by sliders from the earlier layout.
     */
    public static int defaultLevel = 15;
    /**
     * Task that hides the panel, posted on handler. Every listener checks it for null, so sliders
     * still adjust volume before it is assigned; they just never schedule or cancel a hide.
     */
    public static Runnable hideRunnable;
    /**
     * Milliseconds; every build replaces it with the timeout preference, and uses 3000 when that
     * preference is unset.
     */
    public static long hideDelay = 3000L;
    /**
     * True while the app in front, as the last window change told, is on the stored blacklist;
     * its volume keys then go to the system and the panel stays hidden.
     */
    public static boolean blacklistedApp;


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

            touchView.setBackgroundColor(prefs.getInt("color" , context.getResources().getColor(R.color.black)));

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
                            LinearLayout extraPanel = panelView.findViewById(R.id.extra_panel);
                            extraPanel.setLayoutAnimation(controller);
                            extraPanel.scheduleLayoutAnimation();
                            LinearLayout mainLayout = panelView.findViewById(R.id.laymain);
                            mainLayout.setLayoutAnimation(controller);
                            mainLayout.scheduleLayoutAnimation();

                            ConstraintLayout ringLayout = panelView.findViewById(R.id.lay_ring);
                            ringLayout.setLayoutAnimation(controller);
                            ringLayout.scheduleLayoutAnimation();
                            ConstraintLayout musicLayout = panelView.findViewById(R.id.lay_music);
                            musicLayout.setLayoutAnimation(controller);
                            musicLayout.scheduleLayoutAnimation();
                            ConstraintLayout alarmLayout = panelView.findViewById(R.id.lay_alaram);
                            alarmLayout.setLayoutAnimation(controller);
                            alarmLayout.scheduleLayoutAnimation();
                            ConstraintLayout callLayout = panelView.findViewById(R.id.lay_call);
                            callLayout.setLayoutAnimation(controller);
                            callLayout.scheduleLayoutAnimation();
                            break;
                        case 26: case 20: case 21: case 22: case 23: case 24: case 25:
                            LayoutAnimationController controller2 = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation);
                            LinearLayout rotatedExtraPanel = panelView.findViewById(R.id.extra_panel);
                            rotatedExtraPanel.setLayoutAnimation(controller2);
                            rotatedExtraPanel.scheduleLayoutAnimation();
                            RotateLayout rotatedMainLayout = panelView.findViewById(R.id.laymainRotate);
                            rotatedMainLayout.setLayoutAnimation(controller2);
                            rotatedMainLayout.scheduleLayoutAnimation();
                            ConstraintLayout rotatedRingLayout = panelView.findViewById(R.id.lay_ring);
                            rotatedRingLayout.setLayoutAnimation(controller2);
                            rotatedRingLayout.scheduleLayoutAnimation();
                            ConstraintLayout rotatedMusicLayout = panelView.findViewById(R.id.lay_music);
                            rotatedMusicLayout.setLayoutAnimation(controller2);
                            rotatedMusicLayout.scheduleLayoutAnimation();
                            ConstraintLayout rotatedAlarmLayout = panelView.findViewById(R.id.lay_alaram);
                            rotatedAlarmLayout.setLayoutAnimation(controller2);
                            rotatedAlarmLayout.scheduleLayoutAnimation();
                            ConstraintLayout rotatedCallLayout = panelView.findViewById(R.id.lay_call);
                            rotatedCallLayout.setLayoutAnimation(controller2);
                            rotatedCallLayout.scheduleLayoutAnimation();
                            LinearLayout rotatedMoreLayout = panelView.findViewById(R.id.moreli);
                            rotatedMoreLayout.setLayoutAnimation(controller2);
                            rotatedMoreLayout.scheduleLayoutAnimation();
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
                // to 1 scale. If addView throws, the panel is marked not visible, so the next key
                // builds it again, and the rest of the method still wires up the views that are
                // not on screen.
                if (dimEnabled && prefs.getString("dimBg_Switch", "off").equalsIgnoreCase("on")) {
                    layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                    layoutParams.dimAmount = 0.3f;
                }
                windowManager.addView(panelView, layoutParams);
            } catch (Exception e) {
                panelVisible = false;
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
            // Callbacks arrive through handler; each build replaces the previous build's callback.
            if (torchCallback != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M)
                cameraManager.unregisterTorchCallback(torchCallback);
            torchCallback = new CameraManager.TorchCallback() {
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
                bluetoothToggling = bluetoothAdapter.isEnabled();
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
            // bluetoothToggling, which each build sets from the adapter state, so the first tap
            // turns an adapter that is on off. Any exception shows a toast and opens this app's
            // details screen in Settings; FLAG_ACTIVITY_NEW_TASK is needed to start an activity
            // from a non-activity context.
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
                                    Glide.with(context).load(R.drawable.ip_refresh_d).into(iconImage);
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
                                    Glide.with(context).load(R.drawable.ip_refresh_a).into(iconImage);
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

    /**
     * Binds and styles the four sliders for one skin. The wave branch (defaultLevel 100) picks one
     * of four looks per stream: a wave header in skin or user colours, a flat strip in the user's
     * gradient, the skin's own normal drawable, or a neutral drawable tinted with a stored colour.
     * It then attaches listeners and sets initial positions. The plain branch (defaultLevel 15)
     * only sets transparency, listeners and positions. Every call re-reads preferences and
     * attaches new listener objects.
     */
    @SuppressLint("NonConstantResourceId")
    public static void setupPanelLayout(int skin) {
        // Panels listed here use the wave seek bars (0..100 scale); all others use plain vertical seek bars (0..15 scale).
        if (skin == 0 || skin == 1 || skin == 2 || skin == 3 || skin == 4 || skin == 5 || skin == 6 || skin == 7 || skin == 8 || skin == 9 || skin == 10 || skin == 11 || skin == 12 || skin == 13 || skin == 14 || skin == 15 || skin == 16 || skin == 17 || skin == 18 || skin == 19 || skin == 20 || skin == 21 || skin == 22 || skin == 23 || skin == 24 || skin == 25 || skin == 41 || skin == 42 || skin == 43 || skin == 44 || skin == 45 || skin == 46 || skin == 47 || skin == 48 || skin == 49 || skin == 26) {
            // Wave sliders count in hundredths of a stream's range: a slider at 50 maps to half
            // the stream's maximum, rounded down. This has to be assigned before the listeners
            // below are attached, because they read the shared field on every move.
            defaultLevel = 100;

            // Looked up again on every call, so a newly inflated panelView gets its own references
            // and the ones from a previous layout are overwritten.
            bottomLayout = panelView.findViewById(R.id.mainView);
            backgroundLayout = panelView.findViewById(R.id.ori_bg);

            // Each stream is a pair: the slider under its base id and its wave header under the
            // same id with 1 appended. Both must exist, because the listener for each slider
            // updates the matching header whenever the slider moves, and setup dereferences every
            // header unconditionally.
            ringVolumeSeekbar = panelView.findViewById(R.id.seekring);
            ringWaveHeader = panelView.findViewById(R.id.seekring1);

            musicWaveHeader = panelView.findViewById(R.id.seekmusic1);
            alarmWaveHeader = panelView.findViewById(R.id.seekAlarm1);
            callWaveHeader = panelView.findViewById(R.id.seekCall1);

            musicVolumeSeekbar = panelView.findViewById(R.id.seekmusic);
            alarmVolumeSeekbar = panelView.findViewById(R.id.seekAlarm);
            callVolumeSeekbar = panelView.findViewById(R.id.seekcall);

            ImageView musicButton = panelView.findViewById(R.id.btnmusic);
            ImageView alarmButton = panelView.findViewById(R.id.btnalarm);
            ImageView callButton = panelView.findViewById(R.id.btncall);
            ImageView ringButton = panelView.findViewById(R.id.btnring);

            int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

            // Every header starts at height 20 with the same five-layer wave string, one layer per
            // newline-separated group of five numbers. Later, the gradient-only path replaces both
            // height and waves for any stream that takes it; the wave path keeps these settings.
            ringWaveHeader.setWaveHeight(20);
            String header_waves = "70,25,1.4,1.4,-26\n100,5,1.4,1.2,15\n420,0,1.15,1,-10\n520,10,1.7,1.5,20\n220,0,1,1,-15";
            ringWaveHeader.setWaves(header_waves);
            musicWaveHeader.setWaveHeight(20);
            musicWaveHeader.setWaves(header_waves);
            alarmWaveHeader.setWaveHeight(20);
            alarmWaveHeader.setWaves(header_waves);
            callWaveHeader.setWaveHeight(20);
            callWaveHeader.setWaves(header_waves);

            // Sets each wave slider's upper bound to 400 before the initial setProgress calls at
            // the end of the branch. Those calls place a stream at its maximum at defaultLevel,
            // 100, which lies inside this range.
            ringVolumeSeekbar.setMax(400);
            musicVolumeSeekbar.setMax(400);
            alarmVolumeSeekbar.setMax(400);
            callVolumeSeekbar.setMax(400);

            // Local copy that hides the static field of the same name. All per-skin cases below
            // read it, while the branch around them was chosen from the skin parameter.
            int selectedSkin = Accessibility_Service.selectedSkin;

            // tranc_color stores a percentage, and dividing by 100f turns it into an alpha for the
            // whole slider container: the default 100 gives full opacity 1.0, and a stored 40
            // gives 0.4.
            bottomLayout.setAlpha((float) prefs.getInt("tranc_color", 100) / 100f);

            // Wave mode: the header is shown, and the slider gets a per-skin gradient background.
            // Only the exact string on enables it; an absent key reads as off. In this mode the
            // gradient preference only decides whether the wave's two colours come from the user's
            // stored colours or from fixed skin colours.
            if (prefs.getString("wave", "off").equals("on")) {
                ringWaveHeader.setVisibility(View.VISIBLE);
                // Skin 0 pairs seek_gredient_1 with an all-white wave when no user gradient is
                // set. The start colour is passed to WaveColorHelper as a resource id, while the
                // close colour is resolved here through getColor.
                if (selectedSkin == 0) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_1, ringVolumeSeekbar);
                    // A user gradient overrides the skin colours: gradient_color_1 becomes the
                    // wave's start colour and gradient_color_2 its close colour, both read as
                    // stored ints. The same pair of reads repeats in every skin case and in all
                    // four stream blocks.
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 1) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_2, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_3, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 3) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_4, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_5, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 5) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_6, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 6) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_7, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 7) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_8, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 8) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_9, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_10, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 10) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 11 || selectedSkin == 20) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 12) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 13) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 14) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 15) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 16) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_17, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 17) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_18, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 18) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_19, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_20, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, ringWaveHeader);
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 24) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 41) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_41, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 42) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_42, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 43) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_43, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 44) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_44, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 45) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_45, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 46) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_46, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 47) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_47, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 48) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_48, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 49) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_49, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 26) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_50, ringVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        ringWaveHeader.setStartColor(context.getResources().getColor(R.color.ipseek));
                        ringWaveHeader.setCloseColor(context.getResources().getColor(R.color.ipseek));
                    }
                }
            } else if (prefs.getString("gradient", "off").equals("on")) {
                // Wave off but gradient on: the header stays visible as a flat strip in the user's
                // two colours. Its height comes from the ring slider's progress at this moment,
                // which is the value it held before the setProgress call near the end of this
                // branch; on a fresh layout that is whatever the layout gave it.
                ringWaveHeader.setWaveHeight(ringVolumeSeekbar.getProgress());
                // A single wave layer replaces the five-layer string set earlier, so the header
                // draws one band instead of overlapping waves.
                ringWaveHeader.setWaves("0,0,1,1,25");
                // Backgrounds follow the same skin-to-drawable mapping as the wave case, but they
                // are set directly with setBackground rather than through SeekBarGradientHelper.
                if (selectedSkin == 0) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_1));
                } else if (selectedSkin == 1) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_2));
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_3));
                } else if (selectedSkin == 3) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_4));
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_5));
                } else if (selectedSkin == 5) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_6));
                } else if (selectedSkin == 6) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_7));
                } else if (selectedSkin == 7) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_8));
                } else if (selectedSkin == 8) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_9));
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_10));
                } else if (selectedSkin == 10 || selectedSkin == 11 || selectedSkin == 12 || selectedSkin == 13 || selectedSkin == 14 || selectedSkin == 20) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_11_15));
                } else if (selectedSkin == 15 || selectedSkin == 24) {
                    // Skins 15 and 24 share seek_gredient_16, as in wave mode.
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_16));
                } else if (selectedSkin == 16) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_17));
                } else if (selectedSkin == 17) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_18));
                } else if (selectedSkin == 18) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_19));
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_20));
                } else if (selectedSkin == 41) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_41));
                } else if (selectedSkin == 42) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_42));
                } else if (selectedSkin == 43) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_43));
                } else if (selectedSkin == 44) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_44));
                } else if (selectedSkin == 45) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_45));
                } else if (selectedSkin == 46) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_46));
                } else if (selectedSkin == 47) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_47));
                } else if (selectedSkin == 48) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_48));
                } else if (selectedSkin == 49) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_49));
                } else if (selectedSkin == 26) {
                    ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_50));
                }
                // Visibility and colours are applied after the background no matter which case
                // matched, so a skin without a case above still shows the strip in the user's
                // gradient colours over an unchanged background.
                ringWaveHeader.setVisibility(View.VISIBLE);
                ringWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                ringWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
            } else {
                // Neither wave nor gradient: noti_seek_color is the ring slider's colour choice.
                // The value 1, which is also what an absent key returns, means use the skin's own
                // seek_normal drawable; any other stored int is taken as a colour for tinting.
                if (prefs.getInt("noti_seek_color", 1) == 1) {
                    // The header is hidden in both sub-branches of this path, so only the slider
                    // background shows the level.
                    ringWaveHeader.setVisibility(View.GONE);
                    if (selectedSkin == 0) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_1));
                    } else if (selectedSkin == 1) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_2));
                    } else if (selectedSkin == 2 || selectedSkin == 22) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_3));
                    } else if (selectedSkin == 3) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_4));
                    } else if (selectedSkin == 4 || selectedSkin == 25) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_5));
                    } else if (selectedSkin == 5) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_6));
                    } else if (selectedSkin == 6) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_7));
                    } else if (selectedSkin == 7) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_8));
                    } else if (selectedSkin == 8) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_9));
                    } else if (selectedSkin == 9 || selectedSkin == 21) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_10));
                    } else if (selectedSkin == 10) {
                        // The normal drawables follow the same offset as the gradients, with skin
                        // 0 taking seek_normal_1, but skins 10 to 14 each keep their own drawable,
                        // seek_normal_11 to _15, where the gradient was shared.
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_11));
                    } else if (selectedSkin == 11 || selectedSkin == 20) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_12));
                    } else if (selectedSkin == 12) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_13));
                    } else if (selectedSkin == 13) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_14));
                    } else if (selectedSkin == 14) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_15));
                    } else if (selectedSkin == 15 || selectedSkin == 24) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_16));
                    } else if (selectedSkin == 16) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_17));
                    } else if (selectedSkin == 17) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_18));
                    } else if (selectedSkin == 18) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_19));
                    } else if (selectedSkin == 19 || selectedSkin == 23) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_20));
                    } else if (selectedSkin == 41 || selectedSkin == 42) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_41));
                    } else if (selectedSkin == 43) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_43));
                    } else if (selectedSkin == 44) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_44));
                    } else if (selectedSkin == 45) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_45));
                    } else if (selectedSkin == 46) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_46));
                    } else if (selectedSkin == 47) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_47));
                    } else if (selectedSkin == 48) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_48));
                    } else if (selectedSkin == 49) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_49));
                    } else if (selectedSkin == 26) {
                        ringVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_50));
                    }
                } else {
                    // Custom-colour path: apply the neutral seek3_forcolor drawable, then tint it.
                    // The stored value always exists here, because an absent key reads as 1 and
                    // takes the branch above, so the white fallback in the getInt below is never
                    // reached.
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek3_forcolor, ringVolumeSeekbar);
                    Drawable wrappedDrawable = ringVolumeSeekbar.getBackground();
                    // The cast requires the background set from seek3_forcolor to be a
                    // LayerDrawable; any other drawable type throws ClassCastException here,
                    // before the tint is applied.
                    LayerDrawable unwrappedDrawable = (LayerDrawable) wrappedDrawable;
                    // mutate gives this background its own drawable state, so the colour filter
                    // applied next does not spread to other views built from the same resource.
                    unwrappedDrawable.mutate();
                    // MULTIPLY scales each channel of the drawable by the chosen colour: white
                    // pixels become exactly that colour, and darker pixels stay proportionally
                    // darker.
                    unwrappedDrawable.setColorFilter(prefs.getInt("noti_seek_color", context.getResources().getColor(R.color.white)), PorterDuff.Mode.MULTIPLY);
                    // The same drawable, now filtered, is set again so the slider shows the tinted
                    // version.
                    ringVolumeSeekbar.setBackground(unwrappedDrawable);
                    ringWaveHeader.setVisibility(View.GONE);
                }
            }

            // Music stream, wave mode. The per-skin scheme matches the ring block, but each stream
            // has its own block, so each one can take a different path depending on its own seek
            // colour setting.
            if (prefs.getString("wave", "off").equals("on")) {
                musicWaveHeader.setVisibility(View.VISIBLE);
                if (selectedSkin == 0) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_1, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 1) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_2, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_3, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 3) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_4, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_5, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 5) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_6, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 6) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_7, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 7) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_8, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 8) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_9, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_10, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 10) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 11 || selectedSkin == 20) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 12) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 13) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 14) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 15) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 16) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_17, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 17) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_18, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 18) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_19, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 19) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_20, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 23) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_20, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 24) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 41) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_41, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 42) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_42, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 43) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_43, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 44) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_44, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 45) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_45, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 46) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_46, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 47) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_47, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 48) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_48, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 49) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_49, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 26) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_50, musicVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        musicWaveHeader.setStartColor(context.getResources().getColor(R.color.ipseek));
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.ipseek));
                    }
                }
            } else if (prefs.getString("gradient", "off").equals("on")) {
                // The music strip's height is also read from the ring slider's progress, as are
                // the alarm and call strips. So every strip set up in this path starts at the same
                // height.
                musicWaveHeader.setWaveHeight(ringVolumeSeekbar.getProgress());
                // One wave layer, the same as the ring strip, replaces the five-layer waves.
                musicWaveHeader.setWaves("0,0,1,1,25");
                if (selectedSkin == 0) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_1));
                } else if (selectedSkin == 1) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_2));
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_3));
                } else if (selectedSkin == 3) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_4));
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_5));
                } else if (selectedSkin == 5) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_6));
                } else if (selectedSkin == 6) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_7));
                } else if (selectedSkin == 7) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_8));
                } else if (selectedSkin == 8) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_9));
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_10));
                } else if (selectedSkin == 10 || selectedSkin == 11 || selectedSkin == 12 || selectedSkin == 13 || selectedSkin == 14 || selectedSkin == 20) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_11_15));
                } else if (selectedSkin == 15 || selectedSkin == 24) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_16));
                } else if (selectedSkin == 16) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_17));
                } else if (selectedSkin == 17) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_18));
                } else if (selectedSkin == 18) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_19));
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_20));
                } else if (selectedSkin == 41) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_41));
                } else if (selectedSkin == 42) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_42));
                } else if (selectedSkin == 43) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_43));
                } else if (selectedSkin == 44) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_44));
                } else if (selectedSkin == 45) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_45));
                } else if (selectedSkin == 46) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_46));
                } else if (selectedSkin == 47) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_47));
                } else if (selectedSkin == 48) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_48));
                } else if (selectedSkin == 49) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_49));
                } else if (selectedSkin == 26) {
                    musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_50));
                }
                // As in the ring block, the header is shown and coloured after the background,
                // whichever skin matched.
                musicWaveHeader.setVisibility(View.VISIBLE);
                musicWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                musicWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
            } else {
                // Music's colour choice is stored under music_seek_color, where 1 again means the
                // skin drawable. Unlike the ring block, the header is hidden once, after both
                // sub-branches.
                if (prefs.getInt("music_seek_color", 1) == 1) {
                    if (selectedSkin == 0) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_1));
                    } else if (selectedSkin == 1) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_2));
                    } else if (selectedSkin == 2 || selectedSkin == 22) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_3));
                    } else if (selectedSkin == 3) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_4));
                    } else if (selectedSkin == 4 || selectedSkin == 25) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_5));
                    } else if (selectedSkin == 5) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_6));
                    } else if (selectedSkin == 6) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_7));
                    } else if (selectedSkin == 7) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_8));
                    } else if (selectedSkin == 8) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_9));
                    } else if (selectedSkin == 9 || selectedSkin == 21) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_10));
                    } else if (selectedSkin == 10) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_11));
                    } else if (selectedSkin == 11 || selectedSkin == 20) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_12));
                    } else if (selectedSkin == 12) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_13));
                    } else if (selectedSkin == 13) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_14));
                    } else if (selectedSkin == 14) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_15));
                    } else if (selectedSkin == 15 || selectedSkin == 24) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_16));
                    } else if (selectedSkin == 16) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_17));
                    } else if (selectedSkin == 17) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_18));
                    } else if (selectedSkin == 18) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_19));
                    } else if (selectedSkin == 19 || selectedSkin == 23) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_20));
                    } else if (selectedSkin == 41 || selectedSkin == 42) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_41));
                    } else if (selectedSkin == 43) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_43));
                    } else if (selectedSkin == 44) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_44));
                    } else if (selectedSkin == 45) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_45));
                    } else if (selectedSkin == 46) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_46));
                    } else if (selectedSkin == 47) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_47));
                    } else if (selectedSkin == 48) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_48));
                    } else if (selectedSkin == 49) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_49));
                    } else if (selectedSkin == 26) {
                        musicVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_50));
                    }
                } else {
                    // The tint path matches the ring one: the neutral drawable is cast to
                    // LayerDrawable, mutated, and multiplied by the stored music colour. An absent
                    // key never reaches here, because it reads as 1.
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek3_forcolor, musicVolumeSeekbar);
                    Drawable wrappedDrawable = musicVolumeSeekbar.getBackground();
                    LayerDrawable unwrappedDrawable = (LayerDrawable) wrappedDrawable;
                    // Without mutate, the filter could also tint other users of seek3_forcolor,
                    // such as the ring slider set earlier in this call.
                    unwrappedDrawable.mutate();
                    unwrappedDrawable.setColorFilter(prefs.getInt("music_seek_color", context.getResources().getColor(R.color.white)), PorterDuff.Mode.MULTIPLY);
                    musicVolumeSeekbar.setBackground(unwrappedDrawable);
                }
                // Hides the header whether a skin drawable or a tint was chosen.
                musicWaveHeader.setVisibility(View.GONE);
            }

            // Alarm stream, wave mode. The mapping is identical to the ring block, including 19
            // sharing with 23 and 4 sharing with 25.
            if (prefs.getString("wave", "off").equals("on")) {
                alarmWaveHeader.setVisibility(View.VISIBLE);
                if (selectedSkin == 0) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_1, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 1) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_2, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_3, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 3) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_4, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_5, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 5) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_6, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 6) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_7, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 7) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_8, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 8) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_9, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_10, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 10) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 11 || selectedSkin == 20) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 12) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 13) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 14) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 15) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 16) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_17, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 17) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_18, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 18) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_19, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_20, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, alarmWaveHeader);
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 24) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 41) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_41, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 42) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_42, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 43) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_43, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 44) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_44, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 45) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_45, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 46) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_46, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 47) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_47, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 48) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_48, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 49) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_49, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 26) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_50, alarmVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        alarmWaveHeader.setStartColor(context.getResources().getColor(R.color.ipseek));
                        alarmWaveHeader.setCloseColor(context.getResources().getColor(R.color.ipseek));
                    }
                }
            } else if (prefs.getString("gradient", "off").equals("on")) {
                // The alarm strip's height also comes from the ring slider's progress, not the
                // alarm slider's.
                alarmWaveHeader.setWaveHeight(ringVolumeSeekbar.getProgress());
                // The same single layer as the other strips.
                alarmWaveHeader.setWaves("0,0,1,1,25");
                if (selectedSkin == 0) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_1));
                } else if (selectedSkin == 1) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_2));
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_3));
                } else if (selectedSkin == 3) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_4));
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_5));
                } else if (selectedSkin == 5) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_6));
                } else if (selectedSkin == 6) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_7));
                } else if (selectedSkin == 7) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_8));
                } else if (selectedSkin == 8) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_9));
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_10));
                } else if (selectedSkin == 10 || selectedSkin == 11 || selectedSkin == 12 || selectedSkin == 13 || selectedSkin == 14 || selectedSkin == 20) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_11_15));
                } else if (selectedSkin == 15 || selectedSkin == 24) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_16));
                } else if (selectedSkin == 16) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_17));
                } else if (selectedSkin == 17) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_18));
                } else if (selectedSkin == 18) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_19));
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_20));
                } else if (selectedSkin == 41) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_41));
                } else if (selectedSkin == 42) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_42));
                } else if (selectedSkin == 43) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_43));
                } else if (selectedSkin == 44) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_44));
                } else if (selectedSkin == 45) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_45));
                } else if (selectedSkin == 46) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_46));
                } else if (selectedSkin == 47) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_47));
                } else if (selectedSkin == 48) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_48));
                } else if (selectedSkin == 49) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_49));
                } else if (selectedSkin == 26) {
                    alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_50));
                }
                // The header is shown in the user's gradient colours after the background is
                // chosen.
                alarmWaveHeader.setVisibility(View.VISIBLE);
                alarmWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                alarmWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
            } else {
                // alarm_seek_color selects between the skin drawable (1, or an absent key) and a
                // stored tint colour.
                if (prefs.getInt("alarm_seek_color", 1) == 1) {
                    if (selectedSkin == 0) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_1));
                    } else if (selectedSkin == 1) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_2));
                    } else if (selectedSkin == 2 || selectedSkin == 22) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_3));
                    } else if (selectedSkin == 3) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_4));
                    } else if (selectedSkin == 4 || selectedSkin == 25) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_5));
                    } else if (selectedSkin == 5) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_6));
                    } else if (selectedSkin == 6) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_7));
                    } else if (selectedSkin == 7) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_8));
                    } else if (selectedSkin == 8) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_9));
                    } else if (selectedSkin == 9 || selectedSkin == 21) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_10));
                    } else if (selectedSkin == 10) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_11));
                    } else if (selectedSkin == 11 || selectedSkin == 20) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_12));
                    } else if (selectedSkin == 12) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_13));
                    } else if (selectedSkin == 13) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_14));
                    } else if (selectedSkin == 14) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_15));
                    } else if (selectedSkin == 15 || selectedSkin == 24) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_16));
                    } else if (selectedSkin == 16) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_17));
                    } else if (selectedSkin == 17) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_18));
                    } else if (selectedSkin == 18) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_19));
                    } else if (selectedSkin == 19 || selectedSkin == 23) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_20));
                    } else if (selectedSkin == 41 || selectedSkin == 42) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_41));
                    } else if (selectedSkin == 43) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_43));
                    } else if (selectedSkin == 44) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_44));
                    } else if (selectedSkin == 45) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_45));
                    } else if (selectedSkin == 46) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_46));
                    } else if (selectedSkin == 47) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_47));
                    } else if (selectedSkin == 48) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_48));
                    } else if (selectedSkin == 49) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_49));
                    } else if (selectedSkin == 26) {
                        alarmVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_50));
                    }
                } else {
                    // Alarm tint path: the neutral drawable, mutated and then multiplied by the
                    // stored alarm colour.
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek3_forcolor, alarmVolumeSeekbar);
                    Drawable wrappedDrawable = alarmVolumeSeekbar.getBackground();
                    LayerDrawable unwrappedDrawable = (LayerDrawable) wrappedDrawable;
                    unwrappedDrawable.mutate();
                    unwrappedDrawable.setColorFilter(prefs.getInt("alarm_seek_color", context.getResources().getColor(R.color.white)), PorterDuff.Mode.MULTIPLY);
                    alarmVolumeSeekbar.setBackground(unwrappedDrawable);
                }
                // The alarm header stays hidden whenever neither wave nor gradient is on.
                alarmWaveHeader.setVisibility(View.GONE);
            }

            // Call stream, wave mode, with the same per-skin mapping as ring and alarm.
            if (prefs.getString("wave", "off").equals("on")) {
                callWaveHeader.setVisibility(View.VISIBLE);
                if (selectedSkin == 0) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_1, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 1) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_2, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_3, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.black, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
                    }
                } else if (selectedSkin == 3) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_4, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_5, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 5) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_6, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 6) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_7, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 7) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_8, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 8) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_9, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_10, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 10) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_6_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_6_2));
                    }
                } else if (selectedSkin == 11 || selectedSkin == 20) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_7_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_7_2));
                    }
                } else if (selectedSkin == 12) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_8_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_8_2));
                    }
                } else if (selectedSkin == 13) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_9_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_9_2));
                    }
                } else if (selectedSkin == 14) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_11_15, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.seek_theme_10_1, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_10_2));
                    }
                } else if (selectedSkin == 15) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 16) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_17, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 17) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_18, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 18) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_19, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_20, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        WaveColorHelper.applyStartColor(context, R.color.white, callWaveHeader);
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.white));
                    }
                } else if (selectedSkin == 24) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_16, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.seek_theme_18_17));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.seek_theme_18_17));
                    }
                } else if (selectedSkin == 41) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_41, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 42) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_42, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 43) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_43, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 44) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_44, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 45) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_45, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 46) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_46, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 47) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_47, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 48) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_48, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 49) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_49, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.grey));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.grey));
                    }
                } else if (selectedSkin == 26) {
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek_gredient_50, callVolumeSeekbar);
                    if (prefs.getString("gradient", "off").equals("on")) {
                        callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                        callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
                    } else {
                        callWaveHeader.setStartColor(context.getResources().getColor(R.color.ipseek));
                        callWaveHeader.setCloseColor(context.getResources().getColor(R.color.ipseek));
                    }
                }
            } else if (prefs.getString("gradient", "off").equals("on")) {
                // The call strip also takes its height from the ring slider's progress, so all
                // four strips match.
                callWaveHeader.setWaveHeight(ringVolumeSeekbar.getProgress());
                // The same single layer as the other strips.
                callWaveHeader.setWaves("0,0,1,1,25");
                if (selectedSkin == 0) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_1));
                } else if (selectedSkin == 1) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_2));
                } else if (selectedSkin == 2 || selectedSkin == 22) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_3));
                } else if (selectedSkin == 3) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_4));
                } else if (selectedSkin == 4 || selectedSkin == 25) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_5));
                } else if (selectedSkin == 5) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_6));
                } else if (selectedSkin == 6) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_7));
                } else if (selectedSkin == 7) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_8));
                } else if (selectedSkin == 8) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_9));
                } else if (selectedSkin == 9 || selectedSkin == 21) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_10));
                } else if (selectedSkin == 10 || selectedSkin == 11 || selectedSkin == 12 || selectedSkin == 13 || selectedSkin == 14 || selectedSkin == 20) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_11_15));
                } else if (selectedSkin == 15 || selectedSkin == 24) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_16));
                } else if (selectedSkin == 16) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_17));
                } else if (selectedSkin == 17) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_18));
                } else if (selectedSkin == 18) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_19));
                } else if (selectedSkin == 19 || selectedSkin == 23) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_20));
                } else if (selectedSkin == 41) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_41));
                } else if (selectedSkin == 42) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_42));
                } else if (selectedSkin == 43) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_43));
                } else if (selectedSkin == 44) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_44));
                } else if (selectedSkin == 45) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_45));
                } else if (selectedSkin == 46) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_46));
                } else if (selectedSkin == 47) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_47));
                } else if (selectedSkin == 48) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_48));
                } else if (selectedSkin == 49) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_49));
                } else if (selectedSkin == 26) {
                    callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_gredient_50));
                }
                // The header is shown and coloured after the background, the same order as in the
                // other blocks.
                callWaveHeader.setVisibility(View.VISIBLE);
                callWaveHeader.setStartColor(prefs.getInt("gradient_color_1", R.color.purple_200));
                callWaveHeader.setCloseColor(prefs.getInt("gradient_color_2", R.color.black));
            } else {
                // call_seek_color chooses between the skin drawable (1, or an absent key) and a
                // stored tint.
                if (prefs.getInt("call_seek_color", 1) == 1) {
                    if (selectedSkin == 0) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_1));
                    } else if (selectedSkin == 1) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_2));
                    } else if (selectedSkin == 2 || selectedSkin == 22) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_3));
                    } else if (selectedSkin == 3) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_4));
                    } else if (selectedSkin == 4 || selectedSkin == 25) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_5));
                    } else if (selectedSkin == 5) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_6));
                    } else if (selectedSkin == 6) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_7));
                    } else if (selectedSkin == 7) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_8));
                    } else if (selectedSkin == 8) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_9));
                    } else if (selectedSkin == 9 || selectedSkin == 21) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_10));
                    } else if (selectedSkin == 10) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_11));
                    } else if (selectedSkin == 11 || selectedSkin == 20) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_12));
                    } else if (selectedSkin == 12) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_13));
                    } else if (selectedSkin == 13) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_14));
                    } else if (selectedSkin == 14) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_15));
                    } else if (selectedSkin == 15 || selectedSkin == 24) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_16));
                    } else if (selectedSkin == 16) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_17));
                    } else if (selectedSkin == 17) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_18));
                    } else if (selectedSkin == 18) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_19));
                    } else if (selectedSkin == 19 || selectedSkin == 23) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_20));
                    } else if (selectedSkin == 41 || selectedSkin == 42) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_41));
                    } else if (selectedSkin == 43) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_43));
                    } else if (selectedSkin == 44) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_44));
                    } else if (selectedSkin == 45) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_45));
                    } else if (selectedSkin == 46) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_46));
                    } else if (selectedSkin == 47) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_47));
                    } else if (selectedSkin == 48) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_48));
                    } else if (selectedSkin == 49) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_49));
                    } else if (selectedSkin == 26) {
                        callVolumeSeekbar.setBackground(context.getResources().getDrawable(R.drawable.seek_normal_50));
                    }
                } else {
                    // Call tint path: the neutral drawable, mutated and multiplied by the stored
                    // call colour.
                    SeekBarGradientHelper.applyBackground(context, R.drawable.seek3_forcolor, callVolumeSeekbar);
                    Drawable wrappedDrawable = callVolumeSeekbar.getBackground();
                    LayerDrawable unwrappedDrawable = (LayerDrawable) wrappedDrawable;
                    unwrappedDrawable.mutate();
                    unwrappedDrawable.setColorFilter(prefs.getInt("call_seek_color", context.getResources().getColor(R.color.white)), PorterDuff.Mode.MULTIPLY);
                    callVolumeSeekbar.setBackground(unwrappedDrawable);
                }
                // The call header is hidden for both the skin-drawable and the tint case.
                callWaveHeader.setVisibility(View.GONE);
            }

            // Ring listener: touches pause and resume auto-hide, and each progress change is sent
            // to STREAM_RING and mirrored on the wave header.
            ringVolumeSeekbar.setVolumeChangeListener(new VolumeViewSeekbar.VolumeChangeListener() {
                // Cancels a pending hide so the panel stays up while the finger is down;
                // removeCallbacks removes every queued post of hideRunnable from handler.
                @Override
                public void onTouchStart(VolumeViewSeekbar view) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Restarts the countdown: the panel hides hideDelay milliseconds after the finger
                // lifts, unless another touch cancels it first. Each touch start removes what the
                // previous touch end posted, so hides do not pile up across repeated drags.
                @Override
                public void onTouchEnd(VolumeViewSeekbar view) {
                    if (hideRunnable != null)
                        handler.postDelayed(hideRunnable, hideDelay);
                }

                // Runs for every progress change the slider reports. It converts slider units to
                // stream steps and updates the header.
                @Override
                public void onProgressChanged(VolumeViewSeekbar view, int progress) {
                    // Converts slider units to stream steps with integer division, so results
                    // round down. With defaultLevel 100 and ringMaxVolume 7, progress 50 gives 350
                    // / 100 = 3, and only progress 100 reaches step 7. The multiplication comes
                    // first; dividing first would give 0 for any progress below 100.
                    int newProgress = ringMaxVolume * progress / defaultLevel;
                    // setStreamVolume can throw, for example a SecurityException when a ring
                    // change would toggle Do Not Disturb without access. The empty catch drops it,
                    // which also skips the header update that follows for that change.
                    try {
                        // Flags 0 keep the system's own volume dialog and sound from appearing, so
                        // this panel gives the only visual feedback.
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, newProgress, 0);
                        // Header progress is the slider value over 100, a fraction from 0 to 1:
                        // progress 42 shows the wave at 0.42.
                        ringWaveHeader.setProgress(view.getProgress() * 1f / 100f);
                    } catch (Exception e) {
                    }
                }
            });

            // The initial position uses the inverse mapping, also rounded down: ringVolume 3 of
            // ringMaxVolume 7 gives 100 * 3 / 7 = 300 / 7 = 42. A ringMaxVolume of 0 throws
            // ArithmeticException here, outside any try block.
            ringVolumeSeekbar.setProgress(defaultLevel * ringVolume / ringMaxVolume);
            // The same ratio in floating point: multiplying the int product by 1f makes both
            // divisions float ones, so 300f / 7 / 100 is about 0.4286, a little above the 0.42 of
            // the truncated slider value.
            ringWaveHeader.setProgress(defaultLevel * ringVolume * 1f / ringMaxVolume / 100f);

            // Call listener: the same pattern as ring, driving STREAM_VOICE_CALL, the in-call
            // voice stream.
            callVolumeSeekbar.setVolumeChangeListener(new VolumeViewSeekbar.VolumeChangeListener() {
                // A touch on the call slider also cancels the shared hide task, because all four
                // listeners use the same handler and runnable.
                @Override
                public void onTouchStart(VolumeViewSeekbar view) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Reposts the shared hide task when the finger leaves the call slider.
                @Override
                public void onTouchEnd(VolumeViewSeekbar view) {
                    if (hideRunnable != null)
                        handler.postDelayed(hideRunnable, hideDelay);
                }

                @Override
                public void onProgressChanged(VolumeViewSeekbar view, int progress) {
                    // With callMaxVolume 5, progress 30 gives 150 / 100 = 1, and progress 40 gives
                    // 200 / 100 = 2; each step covers 20 slider units.
                    int newProgress = callMaxVolume * progress / defaultLevel;
                    // Exceptions from setting the call volume are dropped in the same way as for
                    // ring, and the header update is skipped with them.
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, newProgress, 0);
                        callWaveHeader.setProgress(view.getProgress() * 1f / 100f);
                    } catch (Exception e) {
                    }
                }
            });
            // For example, callVolume 4 of callMaxVolume 5 places the slider at 400 / 5 = 80.
            callVolumeSeekbar.setProgress(defaultLevel * callVolume / callMaxVolume);
            // The header fraction for the same example is 400f / 5 / 100 = 0.8.
            callWaveHeader.setProgress(defaultLevel * callVolume * 1f / callMaxVolume / 100f);

            // Music listener: the same pattern, driving STREAM_MUSIC, the media stream.
            musicVolumeSeekbar.setVolumeChangeListener(new VolumeViewSeekbar.VolumeChangeListener() {
                // Cancels any pending hide while the music slider is being touched.
                @Override
                public void onTouchStart(VolumeViewSeekbar view) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Schedules the hide again once the music slider is released.
                @Override
                public void onTouchEnd(VolumeViewSeekbar view) {
                    if (hideRunnable != null)
                        handler.postDelayed(hideRunnable, hideDelay);
                }

                @Override
                public void onProgressChanged(VolumeViewSeekbar view, int progress) {
                    // With musicMaxVolume 15, progress 50 gives 750 / 100 = 7; each step spans
                    // about 6.7 slider units, so some neighbouring slider values map to the same
                    // step.
                    int newProgress = musicMaxVolume * progress / defaultLevel;
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newProgress, 0);
                        // The header follows the slider's own progress as a fraction of 100.
                        musicWaveHeader.setProgress(view.getProgress() * 1f / 100f);
                    } catch (Exception e) {
                    }
                }
            });
            // For example, musicVolume 7 of 15 places the slider at 700 / 15 = 46.
            musicVolumeSeekbar.setProgress(defaultLevel * musicVolume / musicMaxVolume);
            // The header fraction for the same example is 700f / 15 / 100, about 0.467.
            musicWaveHeader.setProgress(defaultLevel * musicVolume * 1f / musicMaxVolume / 100f);

            // Alarm listener: the same pattern, driving STREAM_ALARM.
            alarmVolumeSeekbar.setVolumeChangeListener(new VolumeViewSeekbar.VolumeChangeListener() {
                // Cancels any pending hide while the alarm slider is being touched.
                @Override
                public void onTouchStart(VolumeViewSeekbar view) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Schedules the hide again once the alarm slider is released.
                @Override
                public void onTouchEnd(VolumeViewSeekbar view) {
                    if (hideRunnable != null)
                        handler.postDelayed(hideRunnable, hideDelay);
                }

                @Override
                public void onProgressChanged(VolumeViewSeekbar view, int progress) {
                    // With alarmMaxVolume 7, progress 99 gives 693 / 100 = 6; only the top value,
                    // 100, reaches 7.
                    int newProgress = alarmMaxVolume * progress / defaultLevel;
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, newProgress, 0);
                        alarmWaveHeader.setProgress(view.getProgress() * 1f / 100f);
                    } catch (Exception e) {
                    }
                }
            });
            // For example, alarmVolume 6 of 7 places the slider at 600 / 7 = 85.
            alarmVolumeSeekbar.setProgress(defaultLevel * alarmVolume / alarmMaxVolume);
            // The header fraction for the same example is 600f / 7 / 100, about 0.857.
            alarmWaveHeader.setProgress(defaultLevel * alarmVolume * 1f / alarmMaxVolume / 100f);
        } else {
            // Skins outside the wave list use plain VerticalSeekBar sliders, where 15 units cover
            // a stream's range; no wave headers, gradients or tints are applied.
            defaultLevel = 15;

            // The container and background are found again on every call, just as in the wave
            // branch.
            bottomLayout = panelView.findViewById(R.id.mainView);
            backgroundLayout = panelView.findViewById(R.id.ori_bg);

            // These are the same ids the wave branch reads, taken here as VerticalSeekBar; the
            // layout in panelView must declare them as that type, or the assignment throws
            // ClassCastException.
            ringSeekBar = panelView.findViewById(R.id.seekring);
            musicSeekBar = panelView.findViewById(R.id.seekmusic);
            alarmSeekBar = panelView.findViewById(R.id.seekAlarm);
            callSeekBar = panelView.findViewById(R.id.seekcall);

            ImageView musicButton = panelView.findViewById(R.id.btnmusic);
            ImageView alarmButton = panelView.findViewById(R.id.btnalarm);
            ImageView callButton = panelView.findViewById(R.id.btncall);
            ImageView ringButton = panelView.findViewById(R.id.btnring);

            int displayWidth = context.getResources().getDisplayMetrics().widthPixels;

            // The same transparency as the wave branch: a stored 75 gives alpha 0.75 on the slider
            // container.
            bottomLayout.setAlpha((float) prefs.getInt("tranc_color", 100) / 100f);

            // Ring slider in the plain layout: changes go straight to STREAM_RING, and there is no
            // header to update.
            ringSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // fromUser is not checked, so programmatic setProgress calls, including the
                // initial one below, also reach setStreamVolume. Rounding up undoes the rounding
                // down of those calls, so they write back the step they show.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fifteen units cover the range: ringMaxVolume 7 and progress 8 give 70 / 15 =
                    // 4, and progress 15 gives 7. When a stream's maximum is itself 15, units and
                    // steps match, so progress 9 gives 149 / 15 = 9.
                    int newProgress = (ringMaxVolume * progress + defaultLevel - 1) / defaultLevel;
                    // Any exception from setStreamVolume, such as the Do Not Disturb
                    // SecurityException, is dropped, and the slider stays where the user left it.
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, newProgress, 0);
                    } catch (Exception e) {}
                }

                // Standard SeekBar drag start; it pauses the shared hide task just as the wave
                // sliders do.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Drag end posts the hide again after hideDelay.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.postDelayed(hideRunnable, hideDelay);
                    }
                }
            });
            // For example, ringVolume 5 of 7 places the bar at 75 / 7 = 10; a ringMaxVolume of 0
            // throws ArithmeticException here.
            ringSeekBar.setProgress(defaultLevel * ringVolume / ringMaxVolume);

            // Call slider in the plain layout, driving STREAM_VOICE_CALL.
            callSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Rounded up as for ring: with callMaxVolume 5, progress 7 gives 49 / 15 = 3,
                    // and progress 15 gives 5.
                    int newProgress = (callMaxVolume * progress + defaultLevel - 1) / defaultLevel;
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, newProgress, 0);
                    } catch (Exception e) {}
                }

                // Pauses the shared hide task while the call slider is being dragged.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Restarts the hide countdown when the call drag ends.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.postDelayed(hideRunnable, hideDelay);
                    }
                }
            });
            // For example, callVolume 3 of 5 places the bar at 45 / 5 = 9.
            callSeekBar.setProgress(defaultLevel * callVolume / callMaxVolume);

            // Music slider in the plain layout, driving STREAM_MUSIC.
            musicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Rounded up as for ring: with musicMaxVolume 25, progress 6 gives 164 / 15 =
                    // 10, and each slider unit jumps one or two steps.
                    int newProgress = (musicMaxVolume * progress + defaultLevel - 1) / defaultLevel;
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, newProgress, 0);
                    } catch (Exception e) { }
                }

                // Pauses the shared hide task while the music slider is being dragged.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Restarts the hide countdown when the music drag ends.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.postDelayed(hideRunnable, hideDelay);
                    }
                }
            });
            // For example, musicVolume 10 of 25 places the bar at 150 / 25 = 6.
            musicSeekBar.setProgress(defaultLevel * musicVolume / musicMaxVolume);

            // Alarm slider in the plain layout, driving STREAM_ALARM.
            alarmSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Rounded up as for ring: with alarmMaxVolume 7, progress 12 gives 98 / 15 = 6,
                    // and progress 13 and up reach 7.
                    int newProgress = (alarmMaxVolume * progress + defaultLevel - 1) / defaultLevel;
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_ALARM, newProgress, 0);
                    } catch (Exception e) {
                    }
                }

                // Pauses the shared hide task while the alarm slider is being dragged.
                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable);
                    }
                }

                // Restarts the hide countdown when the alarm drag ends.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    if (hideRunnable != null) {
                        handler.postDelayed(hideRunnable, hideDelay);
                    }
                }
            });
            // For example, alarmVolume 6 of 7 places the bar at 90 / 7 = 12.
            alarmSeekBar.setProgress(defaultLevel * alarmVolume / alarmMaxVolume);
        }
    }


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



    @Override
    @SuppressLint("WrongConstant")
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Runs on every accessibility event; Android hands a repeat start to an already running
        // PowerService as another onStartCommand rather than creating a second instance.
        startService(new Intent(context, PowerService.class));
        initPreferences(context);
        ArrayList<String> str_blacklist = loadStringList("blacklist") != null ? loadStringList("blacklist") : new ArrayList<String>();
        String packageName = (String) event.getPackageName();
        if (prefs.getBoolean("onoff", false)) {
            if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
                blacklistedApp = str_blacklist.contains(packageName);
            }
        }
    }


    // AccessabilityService
    @Override
    public void onInterrupt() {
    }

    /**
     * Returning true consumes the key so the system applies no volume change of its own, while
     * super.onKeyEvent passes the key on. The three branches below follow the same steps and
     * differ only in which stream they adjust.
     */
    @Override
    public boolean onKeyEvent(KeyEvent event) {
        if (blacklistedApp) {
            return super.onKeyEvent(event);
        }
        // Snapshot of the skin, so every slider check in this call uses the same value.
        final int skinNo = selectedSkin;

        // Defaults to "on": music is adjusted only while it plays, and ring otherwise; when the
        // preference is anything else, the last branch always adjusts ring.
        if (prefs.getString("nomusic_Switch", "on").equalsIgnoreCase("on")){
            if (((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isMusicActive()) {

                // prefs is read here before initPreferences runs, so it must already be set, which
                // onServiceConnected ensures.
                Boolean enabled = prefs.getBoolean("onoff", false);
                initPreferences(context);
                hideDelay = prefs.getLong("timeout", 3000);

                // With the master switch off, the key goes on to the system untouched.
                if (!enabled) {
                    return super.onKeyEvent(event);
                }

                int keyCode = event.getKeyCode();

                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    // Key down is swallowed, and all work happens on key up. Held-key repeats also
                    // arrive as ACTION_DOWN, so holding a key changes the volume only once.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    // Rebuilding only when hidden keeps repeated presses from recreating a panel
                    // that is already on screen.
                    if (!panelVisible) {
                        removePanelFromWindow();
                        dimEnabled = true;
                        buildPanel();
                    }
                    // Created lazily here as well as at connection, in case it is still null.
                    if (hideRunnable == null) {
                        createUpdateRunnable();
                    }

                    musicVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

                    // Step by one, then clamp: at max 15, volume up gives 16, which is set back to
                    // 15; at 0, volume down gives -1, which is set back to 0.
                    if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
                        musicVolume++;
                        if(musicVolume > musicMaxVolume){
                            musicVolume = musicMaxVolume;
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        musicVolume--;
                        if(musicVolume < 0){
                            musicVolume = 0;
                        }
                    }
                    // Flags 0 means no system volume UI and no feedback sound. Any exception is
                    // ignored, so the panel still updates.
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, 0);
                    } catch (Exception ignored) {
                    }
                    if (skinNo == 0 || skinNo == 1 || skinNo == 2 || skinNo == 3 || skinNo == 4 || skinNo == 5 ||
                            skinNo == 6 || skinNo == 7 || skinNo == 8 || skinNo == 9 || skinNo == 10 || skinNo == 11 ||
                            skinNo == 12 || skinNo == 13 || skinNo == 14 || skinNo == 15 || skinNo == 16 || skinNo == 17 ||
                            skinNo == 18 || skinNo == 19 || skinNo == 20 || skinNo == 21 || skinNo == 22 || skinNo == 23
                            || skinNo == 24 || skinNo == 25 || skinNo == 41 || skinNo == 42 || skinNo == 43 ||
                            skinNo == 44 || skinNo == 45 || skinNo == 46 || skinNo == 47 || skinNo == 48 ||
                            skinNo == 49 || skinNo == 26 ) {
                        // Integer math truncates: volume 3 of max 7 gives 45 / 7 = 6.
                        musicVolumeSeekbar.setProgress(((defaultLevel) * musicVolume) / musicMaxVolume);
                        // Float math gives a fraction: volume 7 of max 15 gives 15 * 7.0 / 15 =
                        // 7.0, then / 100 = 0.07, unlike the seek bar's integer 7.
                        musicWaveHeader.setProgress((((defaultLevel) *(musicVolume*1.0f))/musicMaxVolume)/100);
                    } else {
                        // Skin 51 drives the VerticalSeekBar and acts only on volume up.
                        if (skinNo == 51) {
                            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                                musicSeekBar.setProgress(((defaultLevel) * musicVolume) / musicMaxVolume);
                            }
                        }
                    }
                } else {
                    // Keys other than volume keys go on to the system.
                    return super.onKeyEvent(event);
                }
            } else {
                // Music is not playing, so this branch adjusts the ring stream, with the same
                // steps as the music branch.
                Boolean enabled = prefs.getBoolean("onoff", false);
                initPreferences(context);
                hideDelay = prefs.getLong("timeout", 3000);

                if (!enabled) {
                    return super.onKeyEvent(event);
                }

                int keyCode = event.getKeyCode();

                if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        return true;
                    }

                    if (!panelVisible) {
                        removePanelFromWindow();
                        dimEnabled = true;
                        buildPanel();
                    }
                    if (hideRunnable == null) {
                        createUpdateRunnable();
                    }

                    ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

                    if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
                        ringVolume++;
                        if(ringVolume > ringMaxVolume){
                            ringVolume = ringMaxVolume;
                        }

                    } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                        ringVolume--;
                        if(ringVolume < 0){
                            ringVolume = 0;
                        }
                    }
                    try {
                        audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
                    } catch (Exception ignored) {
                    }
                    if (skinNo == 0 || skinNo == 1 || skinNo == 2 || skinNo == 3 || skinNo == 4 || skinNo == 5 ||
                            skinNo == 6 || skinNo == 7 || skinNo == 8 || skinNo == 9 || skinNo == 10 || skinNo == 11 ||
                            skinNo == 12 || skinNo == 13 || skinNo == 14 || skinNo == 15 || skinNo == 16 || skinNo == 17 ||
                            skinNo == 18 || skinNo == 19 || skinNo == 20 || skinNo == 21 || skinNo == 22 || skinNo == 23
                            || skinNo == 24 || skinNo == 25 || skinNo == 41 || skinNo == 42 || skinNo == 43 ||
                            skinNo == 44 || skinNo == 45 || skinNo == 46 || skinNo == 47 || skinNo == 48 ||
                            skinNo == 49 || skinNo == 26 ) {
                        ringVolumeSeekbar.setProgress(((defaultLevel) * ringVolume) / ringMaxVolume);
                        ringWaveHeader.setProgress((((defaultLevel) *(ringVolume*1.0f))/ringMaxVolume)/100);
                    } else {
                        if (skinNo == 51) {
                            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                                ringSeekBar.setProgress(((defaultLevel) * ringVolume) / ringMaxVolume);
                            }
                        }
                    }

                } else {
                    return super.onKeyEvent(event);
                }
            }
        }else {
            // With "nomusic_Switch" not "on", the ring stream is always adjusted, whether or not
            // music plays.
            Boolean enabled = prefs.getBoolean("onoff", false);
            initPreferences(context);
            hideDelay = prefs.getLong("timeout", 3000);

            if (!enabled) {
                return super.onKeyEvent(event);
            }

            int keyCode = event.getKeyCode();

            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    return true;
                }

                if (!panelVisible) {
                    removePanelFromWindow();
                    dimEnabled = true;
                    buildPanel();
                }
                if (hideRunnable == null) {
                    createUpdateRunnable();
                }

                ringVolume = audioManager.getStreamVolume(AudioManager.STREAM_RING);

                if(keyCode == KeyEvent.KEYCODE_VOLUME_UP){
                    ringVolume++;
                    if(ringVolume > ringMaxVolume){
                        ringVolume = ringMaxVolume;
                    }

                } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    ringVolume--;
                    if(ringVolume < 0){
                        ringVolume = 0;
                    }
                }
                try {
                    audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume, 0);
                } catch (Exception ignored) {
                }
                if (skinNo == 0 || skinNo == 1 || skinNo == 2 || skinNo == 3 || skinNo == 4 || skinNo == 5 ||
                        skinNo == 6 || skinNo == 7 || skinNo == 8 || skinNo == 9 || skinNo == 10 || skinNo == 11 ||
                        skinNo == 12 || skinNo == 13 || skinNo == 14 || skinNo == 15 || skinNo == 16 || skinNo == 17 ||
                        skinNo == 18 || skinNo == 19 || skinNo == 20 || skinNo == 21 || skinNo == 22 || skinNo == 23
                        || skinNo == 24 || skinNo == 25 || skinNo == 41 || skinNo == 42 || skinNo == 43 ||
                        skinNo == 44 || skinNo == 45 || skinNo == 46 || skinNo == 47 || skinNo == 48 ||
                        skinNo == 49 || skinNo == 26 ) {
                    ringVolumeSeekbar.setProgress(((defaultLevel) * ringVolume) / ringMaxVolume);
                    ringWaveHeader.setProgress((((defaultLevel) *(ringVolume*1.0f))/ringMaxVolume)/100);
                } else {
                    if (skinNo == 51) {
                        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                            ringSeekBar.setProgress(((defaultLevel) * ringVolume) / ringMaxVolume);
                        }
                    }
                }
            } else {
                return super.onKeyEvent(event);
            }
        }
        // Reached by every volume key release that did not return early, after the stream and
        // slider have been updated.
        showPanel();
        return true;
    }


    @Override
    @SuppressLint("WrongConstant")
    public void onServiceConnected() {
        // Assigned first because every later call, and every key event, goes through this static
        // context.
        context = this;
        // Screen size comes from the resources at connection time.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The panel is built before initPreferences and createUpdateRunnable run, so at this point
        // the preferences have not yet been loaded here.
        buildPanel();

        initPreferences(context);
        createUpdateRunnable();

        super.onServiceConnected();
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled; any other orientation value leaves the panel as
        // it is.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:
                removePanelFromWindow();
                buildPanel();
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                try {
                    removePanelFromWindow();
                    buildPanel();

                    // In landscape, the rebuilt slider layout is hidden at once. Failures on this
                    // path are printed and ignored, but the portrait path has no such guard.
                    sliderLayout.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
