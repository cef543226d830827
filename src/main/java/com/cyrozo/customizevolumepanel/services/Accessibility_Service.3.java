/*
 * Builds the floating volume panel for this accessibility service. setupPanelLayout finds four
 * sliders (ring, call, music, alarm) in the already-inflated panelView, connects each one to its
 * AudioManager stream and styles it for the current skin. All state lives in public static fields
 * that other code must fill before the call: panelView, context, prefs, audioManager, the current
 * and maximum stream volumes, selectedSkin and hideRunnable. Slider progress is scaled by
 * defaultLevel, which is 100 for wave-capable skins and 15 for plain ones. Touching any slider
 * cancels the pending hideRunnable on handler, and lifting the finger posts it again after
 * hideDelay.
 */
package com.cyrozo.customizevolumepanel.services;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.scwang.wave.MultiWaveHeader;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VerticalSeekBar;
import com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar;

import helpers.SeekBarGradientHelper;
import helpers.WaveColorHelper;

/**
 * Android accessibility service that keeps every piece of panel state in static members, so the
 * static setupPanelLayout can run from any caller once those members hold values. Because the View
 * and Context references are static, the panel and its context stay reachable for as long as the
 * class is loaded, and the SuppressLint annotations on those fields silence the warning about
 * that.
 */
public class Accessibility_Service extends AccessibilityService {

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
     * Created during class initialization with the no-argument constructor, so it posts to the
     * Looper of whichever thread first initializes this class. Every slider listener schedules and
     * cancels the hide through this one instance, which is what allows removeCallbacks on touch
     * start to cancel a hide that an earlier touch end posted.
     */
    public static Handler handler = new Handler();

    /**
     * mainView holds the sliders and receives the tranc_color transparency. ori_bg is looked up
     * again on every setup, but this method does not change its appearance.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout bottomLayout, backgroundLayout;
    /**
     * Plain sliders, assigned only in the non-wave branch. A wave setup leaves these fields
     * unchanged, so they keep views from an earlier plain setup, or null if none ran.
     */
    @SuppressLint("StaticFieldLeak")
    public static VerticalSeekBar ringSeekBar, musicSeekBar, alarmSeekBar, callSeekBar;

    /**
     * Number of slider units that stand for a stream's full range. setupPanelLayout sets it to 100
     * for wave skins and to 15 for the rest before any listener is attached, and every listener
     * divides by it. All listeners read the shared static value, so a later setup with the other
     * kind of skin also changes the scale used by sliders from the earlier layout.
     */
    public static int defaultLevel = 15;

    /**
     * Must be non-null before any slider moves. Each setStreamVolume call sits in a try block, and
     * its catch also absorbs the NullPointerException that an unset manager would cause, so in
     * that case slider moves change no volume and report no error.
     */
    public static AudioManager audioManager;

    /**
     * Current stream levels, in AudioManager steps. They are read only to place each slider at
     * setup. The listeners never write them back, so a later setup uses whatever values the caller
     * last stored, not the levels the sliders last set.
     */
    public static int ringVolume, callVolume, musicVolume, alarmVolume;
    /**
     * Highest step of each stream. It is the multiplier when a slider moves and the divisor for a
     * slider's initial position, so each value must be nonzero before setup or the integer
     * division in the initial setProgress calls throws ArithmeticException.
     */
    public static int ringMaxVolume, musicMaxVolume, alarmMaxVolume, callMaxVolume;
    /**
     * Milliseconds the panel waits after a finger lifts from any slider before hideRunnable runs;
     * the default 3000 gives three seconds of idle time after the last touch.
     */
    public static long hideDelay = 3000L;

    /**
     * Source of every style switch read during setup: wave, gradient, gradient_color_1 and _2,
     * tranc_color, and the four per-stream seek colour ints. The values are read only while
     * setupPanelLayout runs, so a preference change shows up on the next setup, not on a panel
     * that is already built.
     */
    public static SharedPreferences prefs;

    /**
     * Skin that selects drawables and colours inside the wave branch. That branch itself is chosen
     * by the skin argument, so the two must agree; if they differ, a skin-specific case may match
     * nothing and its block leaves that slider's background as it was.
     */
    public static int selectedSkin;
    /**
     * Task that hides the panel, posted on handler. Every listener checks it for null, so sliders
     * still adjust volume before it is assigned; they just never schedule or cancel a hide.
     */
    public static Runnable hideRunnable;

    /**
     * Resolves drawables, colours and display metrics during setup. It must be set before
     * setupPanelLayout, because the wave branch dereferences it for almost every background and
     * colour.
     */
    @SuppressLint("StaticFieldLeak")
    public static Context context;

    /**
     * Wave-style sliders. They are bound to seekring, seekcall, seekmusic and seekAlarm, the same
     * ids the plain branch binds as VerticalSeekBar, so the layout inflated into panelView decides
     * which view type those ids really hold.
     */
    @SuppressLint("StaticFieldLeak")
    public static VolumeViewSeekbar ringVolumeSeekbar, callVolumeSeekbar, musicVolumeSeekbar, alarmVolumeSeekbar;

    /**
     * Animated wave drawn with each wave slider, under the slider's id with 1 appended. The slider
     * listeners keep its progress at the slider value as a fraction from 0 to 1.
     */
    @SuppressLint("StaticFieldLeak")
    public static MultiWaveHeader ringWaveHeader, musicWaveHeader, alarmWaveHeader, callWaveHeader;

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
                        WaveColorHelper.applyStartColor(context, R.color.black, musicWaveHeader);
                        musicWaveHeader.setCloseColor(context.getResources().getColor(R.color.black));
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
                    } else if (selectedSkin == 4) {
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
                // initial one below, also reach setStreamVolume.
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // Fifteen units cover the range: ringMaxVolume 7 and progress 8 give 56 / 15 =
                    // 3, and progress 15 gives 7. When a stream's maximum is itself 15, units and
                    // steps match, so progress 9 gives 135 / 15 = 9.
                    int newProgress = ringMaxVolume * progress / defaultLevel;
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
                    // With callMaxVolume 5, progress 7 gives 35 / 15 = 2, and progress 15 gives 5.
                    int newProgress = callMaxVolume * progress / defaultLevel;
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
                    // With musicMaxVolume 25, progress 6 gives 150 / 15 = 10, and each slider unit
                    // jumps one or two steps.
                    int newProgress = musicMaxVolume * progress / defaultLevel;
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
                    // With alarmMaxVolume 7, progress 14 gives 98 / 15 = 6; only progress 15
                    // reaches 7.
                    int newProgress = alarmMaxVolume * progress / defaultLevel;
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
}
