/*
 * Runs as an accessibility service that takes over the hardware volume keys and shows a custom
 * slider panel in place of the system volume dialog. onServiceConnected fills the shared static
 * fields: context, managers, screen size, preferences and the hide runnable. onKeyEvent later
 * reads these without null checks, so onServiceConnected has to run first. On each volume key
 * release, onKeyEvent steps the music stream by one if music is playing and "nomusic_Switch" is
 * "on", and otherwise the ring stream. It keeps the level within range, mirrors it on the selected
 * skin's slider and shows the panel. A rotation rebuilds the panel, and in landscape the slider
 * layout is hidden.
 */
package com.cyrozo.customizevolumepanel.services;

import android.accessibilityservice.AccessibilityService;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;
import com.scwang.wave.MultiWaveHeader;
import com.cyrozo.customizevolumepanel.Utils.VerticalSeekBar;
import com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar;

import java.util.ArrayList;

/**
 * All state is held in static fields, so every method here and any code that reads these fields
 * shares one copy.
 */
public class Accessibility_Service extends AccessibilityService{
    /**
     * Set to the service itself in onServiceConnected. onAccessibilityEvent and onKeyEvent pass it
     * to initPreferences and getSystemService, so an event that arrives before connection would
     * see null.
     */
    public static Context context;


    public static WindowManager windowManager;


    public static AudioManager audioManager;
    /**
     * Read once per key event into skinNo to choose which view gets the new level: 0–26 and 41–49
     * use the VolumeViewSeekbar and wave header, 51 uses the VerticalSeekBar, and any other value
     * changes the volume without moving a slider.
     */
    public static int selectedSkin;

    public static LinearLayout sliderLayout;
    /**
     * Used as divisors in the slider formulas, so they must be above zero before a key release
     * reaches the slider update, or the integer division throws ArithmeticException; they are also
     * the upper clamp for each step.
     */
    public static int ringMaxVolume, musicMaxVolume;
    /**
     * Reloaded from AudioManager on every key release before stepping, so changes made elsewhere,
     * such as by other apps, are picked up rather than drifting.
     */
    public static int ringVolume, musicVolume;

    public static VerticalSeekBar ringSeekBar, musicSeekBar;

    public static MultiWaveHeader musicWaveHeader,ringWaveHeader;
    public static com.cyrozo.customizevolumepanel.Utils.VolumeViewSeekbar musicVolumeSeekbar,ringVolumeSeekbar;

    /**
     * Set to true just before buildPanel whenever a key release finds the panel not visible.
     */
    public static boolean dimEnabled = false;

    public static SharedPreferences prefs;

    /**
     * Scale for slider progress, computed as 15 * volume / max in integer math: volume 7 of max 15
     * gives 105 / 15 = 7, and volume 10 of max 25 gives 150 / 25 = 6.
     */
    public static int defaultLevel = 15;

    /**
     * Default for the "timeout" preference; onKeyEvent reloads it from prefs on each key event
     * before the panel is shown.
     */
    public static long hideDelay = 3000;

    public static Runnable hideRunnable;

    /**
     * When false on a key release, the panel is removed and rebuilt before the new level is drawn
     * on it.
     */
    public static boolean panelVisible;


    /**
     * Captured once in onServiceConnected; onConfigurationChanged does not refresh them, so after
     * a rotation they still hold the values from connection time.
     */
    public static int screenWidth, screenHeight;



    @Override
    @SuppressLint("WrongConstant")
    public void onAccessibilityEvent(AccessibilityEvent event) {
        // Runs on every accessibility event; Android hands a repeat start to an already running
        // LockService as another onStartCommand rather than creating a second instance.
        startService(new Intent(context, LockService.class));
        initPreferences(context);
        ArrayList<String> str_blacklist = loadStringList("blacklist") != null ? loadStringList("blacklist") : new ArrayList<String>();
        String packageName = (String) event.getPackageName();
        if (prefs.getBoolean("onoff", false)) {
            event.getEventType();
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
                                musicVolume++;
                                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume++, 0);

                                if (musicVolume > musicMaxVolume) {
                                    musicVolume = musicMaxVolume;
                                }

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
                                ringVolume++;
                                audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume++, 0);

                                if (ringVolume > ringMaxVolume) {
                                    ringVolume = ringMaxVolume;
                                }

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
                            ringVolume++;
                            audioManager.setStreamVolume(AudioManager.STREAM_RING, ringVolume++, 0);

                            if (ringVolume > ringMaxVolume) {
                                ringVolume = ringMaxVolume;
                            }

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
