/*
 * Settings screen for the volume panel. onCreate inflates the layout, reads each stored option
 * from SliderPrefs.prefs and paints the matching toggle image, color swatch and seek bar position.
 * It then hands each control to a listener object that receives this activity. Those listeners
 * reach the views, colors, saved indices and flags through the public fields declared here.
 * PowerService is started or stopped to match the service flag in SettingsHelper.
 * refreshSideButtons repaints the left and right side icons and rebuilds the accessibility panel
 * so a running panel picks up the change.
 */
package com.cyrozo.customizevolumepanel;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrozo.customizevolumepanel.ScreenOnOff.PowerService;
import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import app.settings.listeners.GradientColor1ClickListener;
import app.settings.listeners.GradientColor2ClickListener;
import app.settings.listeners.RateAppListener;
import app.settings.listeners.ShareClickListener;
import app.settings.listeners.MoreToolsClickListener;
import app.settings.listeners.FlashToggleListener;
import app.settings.listeners.OpenChromeListener;
import app.settings.listeners.BluetoothToggleListener;
import app.settings.listeners.PowerToggleListener;
import app.settings.listeners.NoMusicToggleListener;
import app.settings.listeners.BootToggleListener;
import app.settings.listeners.SliderToggleListener;
import app.settings.listeners.DimBackgroundToggleListener;
import app.settings.listeners.LockToggleListener;
import app.settings.listeners.RotateToggleListener;
import app.settings.listeners.TransparencyDialogListener;
import app.settings.listeners.ColorPickerListener;
import app.settings.listeners.BgColorClickListener;
import app.settings.listeners.NotiSeekClickListener;
import app.settings.listeners.MusicSeekClickListener;
import app.settings.listeners.AlarmSeekClickListener;
import app.settings.listeners.CallSeekClickListener;
import app.settings.listeners.VerticalPosSeekListener;
import app.settings.listeners.HeightSeekListener;
import app.settings.listeners.TimeoutSeekListener;
import app.settings.listeners.LeftButtonListener;
import app.settings.listeners.RightButtonListener;
import app.settings.listeners.GradientSelectListener;
import app.settings.listeners.WaveToggleListener;

import ads.AdBannerManager;
import v6.SettingsHelper;
import prefs.SliderPrefs;

public class SettingActivity extends AppCompatActivity {

    /**
     * Starts at -1 and is not changed anywhere in this class; it is public so the listeners
     * holding this activity can read and write it.
     */
    public int savedColorIndex = -1;
    /**
     * Created in onCreate; answers isBootEnabled and isServiceEnabled, which decide the boot and
     * volume-enable icons and whether PowerService runs.
     */
    public SettingsHelper settingsHelper;
    /**
     * Set to this in onCreate. refreshSideButtons passes it to SliderPrefs, so calling that method
     * before onCreate would pass null.
     */
    public Context context;
    /**
     * Toggle images, each showing on_btn or s_button; gradientSelect and waveSelect use their own
     * plain and active images, and the side buttons use enable and disable images.
     */
    public ImageView noMusicSwitch, sliderSwitch, dimBgSwitch, gradientSelect, waveSelect, leftButton,
            rightButton, flashSwitch, blueSwitch,lockSwitch,rotateSwitch;
    /**
     * Text color swatch; its background must be a GradientDrawable because onCreate casts it to
     * recolor it.
     */
    public View colorView;

    /**
     * Swatches whose GradientDrawable backgrounds are recolored from stored ARGB values; the
     * transparency swatch shares the background color and only its alpha differs.
     */
    public View bgColorView,transparencyBgColorView, gradientColor1View, gradientColor2View, notiSeekView, musicSeekView, alarmSeekView, callSeekView;

    /**
     * Restored in onCreate from the "y", "height" and "timeout" keys.
     */
    public SeekBar verticalPosSeekBar, heightSeekBar, timeoutSeekBar;
    /**
     * All start at -1 and are not changed in this class; they stay reachable by the listeners
     * through the public fields.
     */
    public int savedLeftIndex = -1, savedRightIndex = -1, savedWaveIndex = -1,savedGradientIndex=-1;
    /**
     * Filled in onCreate from SliderPrefs.checkPermission(this, -1).
     */
    public boolean isPermissionGranted = false;
    /**
     * Starts at 0 and is not changed in this class.
     */
    public int pendingAction = 0;

    /**
     * Mirrors of the stored colors, filled in onCreate. Black is the default for the background
     * and the second gradient color, and purple_200 for the first gradient color.
     */
    public int bgColor = -1, gradientColor1 = -1, gradientColor2 = -1;



    /**
     * Order matters here: the views are looked up first, the stored state is painted onto them
     * next, and the listeners are attached after that. Each seek bar gets its listener before its
     * progress is restored.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        context = this;
        settingsHelper = new SettingsHelper(SettingActivity.this);
        // The instance is not kept. Every SliderPrefs.prefs read in this method comes after this
        // construction.
        new SliderPrefs(context);

        waveSelect = findViewById(R.id.waveSelect);

        noMusicSwitch = findViewById(R.id.nomusic_Switch);
        sliderSwitch = findViewById(R.id.slider_Switch);
        dimBgSwitch = findViewById(R.id.dimBg_Switch);


        gradientSelect = findViewById(R.id.gradientSelect);

        LinearLayout seekBgLayout = findViewById(R.id.seek_bg);

        verticalPosSeekBar = findViewById(R.id.seekVerticalPos);
        heightSeekBar = findViewById(R.id.seekHeight);
        timeoutSeekBar = findViewById(R.id.seektimeout);


        leftButton = findViewById(R.id.btnleft);
        rightButton = findViewById(R.id.btnright);
        colorView = findViewById(R.id.color_iv);
        flashSwitch = findViewById(R.id.flash_switch);
        blueSwitch = findViewById(R.id.blue_switch);
        lockSwitch = findViewById(R.id.lock_switch);
        rotateSwitch = findViewById(R.id.rotate_switch);
        bgColorView = findViewById(R.id.bgcolor_iv);
        transparencyBgColorView = findViewById(R.id.transparency_bgcolor_iv);
        gradientColor1View = findViewById(R.id.gradient_color_1);
        gradientColor2View = findViewById(R.id.gradient_color_2);
        notiSeekView = findViewById(R.id.noti_seek_iv);
        musicSeekView = findViewById(R.id.music_seek_iv);
        callSeekView = findViewById(R.id.call_seek_iv);
        alarmSeekView = findViewById(R.id.alarm_seek_iv);


        // On API 30 and later the three per views are always hidden. Below that they are hidden
        // when the stored "select" value is 20 through 26 and shown for anything else. For
        // example, 22 hides them, while 19 or the default 0 shows them.
        if (Build.VERSION.SDK_INT >= 30) {
            findViewById(R.id.per1).setVisibility(View.GONE);
            findViewById(R.id.per2).setVisibility(View.GONE);
            findViewById(R.id.per222).setVisibility(View.GONE);
        } else {
            int select = SliderPrefs.prefs.getInt("select",0);
            if (select == 26 || select == 20 || select == 21 || select == 22 || select == 23 || select == 24 || select == 25) {
                findViewById(R.id.per1).setVisibility(View.GONE);
                findViewById(R.id.per2).setVisibility(View.GONE);
                findViewById(R.id.per222).setVisibility(View.GONE);
            } else {
                findViewById(R.id.per1).setVisibility(View.VISIBLE);
                findViewById(R.id.per2).setVisibility(View.VISIBLE);
                findViewById(R.id.per222).setVisibility(View.VISIBLE);
            }


        }
        // Flags are stored as strings and compared case-insensitively. For flash, Bluetooth, lock
        // and rotate, any value other than "off" counts as on, so "ON" or "yes" both show on_btn.
        String flash_flag = SliderPrefs.prefs.getString("flash_flag", "off");

        if (flash_flag.equalsIgnoreCase("off")) {
            flashSwitch.setImageResource(R.drawable.s_button);
        } else {
            flashSwitch.setImageResource(R.drawable.on_btn);
        }

        String blue_switch = SliderPrefs.prefs.getString("blue_switch", "off");

        if (blue_switch.equalsIgnoreCase("off")) {
            blueSwitch.setImageResource(R.drawable.s_button);
        } else {
            blueSwitch.setImageResource(R.drawable.on_btn);
        }

        // This flag is the only one defaulting to "on". It, the slider flag and the dim flag are
        // tested against "on", so any other stored value shows the off image.
        String noMusic = SliderPrefs.prefs.getString("nomusic_Switch", "on");

        if (noMusic.equalsIgnoreCase("on")) {
            noMusicSwitch.setImageResource(R.drawable.on_btn);
        } else {
            noMusicSwitch.setImageResource(R.drawable.s_button);
        }
        String sliderVal = SliderPrefs.prefs.getString("slider_Switch", "off");

        if (sliderVal.equalsIgnoreCase("on")) {
            sliderSwitch.setImageResource(R.drawable.on_btn);
        } else {
            sliderSwitch.setImageResource(R.drawable.s_button);
        }
        String dimBgVal = SliderPrefs.prefs.getString("dimBg_Switch", "off");

        if (dimBgVal.equalsIgnoreCase("on")) {
            dimBgSwitch.setImageResource(R.drawable.on_btn);
        } else {
            dimBgSwitch.setImageResource(R.drawable.s_button);
        }
        String lock_switch = SliderPrefs.prefs.getString("lock_switch", "off");

        if (lock_switch.equalsIgnoreCase("off")) {
            lockSwitch.setImageResource(R.drawable.s_button);
        } else {
            lockSwitch.setImageResource(R.drawable.on_btn);
        }
        String rotate_switch = SliderPrefs.prefs.getString("rotate_switch", "off");

        if (rotate_switch.equalsIgnoreCase("off")) {
            rotateSwitch.setImageResource(R.drawable.s_button);
        } else {
            rotateSwitch.setImageResource(R.drawable.on_btn);
        }

        // The gradient and wave toggles swap between their own plain and active images instead of
        // the generic switch images.
        String gradient = SliderPrefs.prefs.getString("gradient", "off");

        if (gradient.equalsIgnoreCase("off")) {
            gradientSelect.setImageResource(R.drawable.use_gradient);
        } else {
            gradientSelect.setImageResource(R.drawable.use_gradient_a);
        }
        String wave = SliderPrefs.prefs.getString("wave", "off");
        if (wave.equalsIgnoreCase("off")) {
            waveSelect.setImageResource(R.drawable.use_waves);
        } else {
            waveSelect.setImageResource(R.drawable.use_waves_a);
        }

        isPermissionGranted = SliderPrefs.checkPermission(this, -1);


        // getBackground is cast to GradientDrawable, so the layout must give this view a shape
        // background; any other drawable type throws ClassCastException here.
        GradientDrawable colorViewDrawable = (GradientDrawable) colorView.getBackground();
        int colorVal = SliderPrefs.prefs.getInt("color", getResources().getColor(R.color.black));
        colorViewDrawable.setColor(colorVal);

        // Stored as a percentage and cast to float before dividing. The default 100 gives alpha
        // 1.0, and 50 gives 0.5.
        transparencyBgColorView.setAlpha((float) SliderPrefs.prefs.getInt("tranc_color", 100) / 100);

        if (SliderPrefs.prefs.getInt("bg_color", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
        }else {
        }

         // Kept in a field for the listeners. The swatches below read the same key again with the
         // same default.
         bgColor = SliderPrefs.prefs.getInt("bg_color", getResources().getColor(R.color.black));


        GradientDrawable bgColorViewDrawable = (GradientDrawable) bgColorView.getBackground();
        int bgVal = SliderPrefs.prefs.getInt("bg_color", getResources().getColor(R.color.black));
        bgColorViewDrawable.setColor(bgVal);

        GradientDrawable bgTransColorViewDrawable = (GradientDrawable) transparencyBgColorView.getBackground();
        // The transparency swatch gets the same background color, so only the alpha set above
        // tells the two swatches apart.
        bgTransColorViewDrawable.setColor(bgVal);


        if (SliderPrefs.prefs.getInt("gradient_color_1", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
        }else {
        }
        GradientDrawable gradientDrawable1 = (GradientDrawable) gradientColor1View.getBackground();
        int gradientColor1Val = SliderPrefs.prefs.getInt("gradient_color_1", getResources().getColor(R.color.purple_200));
        gradientDrawable1.setColor(gradientColor1Val);
        // Mirrors the first gradient color into the field, with purple_200 when the key is
        // missing.
        gradientColor1 = SliderPrefs.prefs.getInt("gradient_color_1", getResources().getColor(R.color.purple_200));


        if (SliderPrefs.prefs.getInt("gradient_color_2", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
        }else {
        }
        GradientDrawable gradientDrawable2 = (GradientDrawable) gradientColor2View.getBackground();
        int gradientColor2Val = SliderPrefs.prefs.getInt("gradient_color_2", getResources().getColor(R.color.black));
        gradientDrawable2.setColor(gradientColor2Val);
        // Mirrors the second gradient color into the field, with black when the key is missing.
        gradientColor2 = SliderPrefs.prefs.getInt("gradient_color_2", getResources().getColor(R.color.black));

        // The stored value 1 means no color was chosen. A missing key also reads as 1 and shows
        // the purple_200 resource color, while any other stored int is used as ARGB. The inner
        // fallback is never returned, because that branch runs only when the key holds a value
        // other than 1.
        if (SliderPrefs.prefs.getInt("noti_seek_color", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) notiSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("noti_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("noti_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        } else {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) notiSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("noti_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("noti_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        }

        // Same color rule as the notification swatch, using the music_seek_color key.
        if (SliderPrefs.prefs.getInt("music_seek_color", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) musicSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("music_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("music_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        } else {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) musicSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("music_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("music_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        }

        // Same color rule, using the alarm_seek_color key.
        if (SliderPrefs.prefs.getInt("alarm_seek_color", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) alarmSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("alarm_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("alarm_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        } else {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) alarmSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("alarm_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("alarm_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        }

        // Same color rule, using the call_seek_color key.
        if (SliderPrefs.prefs.getInt("call_seek_color", 1) == 1 && SliderPrefs.prefs.getInt("select", 0)==0) {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) callSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("call_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("call_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        } else {
            GradientDrawable notiSeekViewDrawable = (GradientDrawable) callSeekView.getBackground();
            notiSeekViewDrawable.setColor(SliderPrefs.prefs.getInt("call_seek_color", 1) != 1 ?
                    SliderPrefs.prefs.getInt("call_seek_color", R.color.purple_200) : this.getResources().getColor(R.color.purple_200));
        }




        // Each listener receives this activity, so it can update the public fields and views after
        // a tap.
        gradientSelect.setOnClickListener(new GradientSelectListener(this));

        waveSelect.setOnClickListener(new WaveToggleListener(this));

        // Rows for rating, sharing, more tools and the privacy page.
        LinearLayout rateLayout = findViewById(R.id.rateLayout);
        LinearLayout shareLayout = findViewById(R.id.shareLayout);
        LinearLayout moreLayout = findViewById(R.id.moreLayout);
        LinearLayout privacyLayout = findViewById(R.id.privacyLayout);

// Set click listeners
        rateLayout.setOnClickListener(new RateAppListener(this));
        shareLayout.setOnClickListener(new ShareClickListener(this));
        moreLayout.setOnClickListener(new MoreToolsClickListener(this));
        privacyLayout.setOnClickListener(new OpenChromeListener(this));

 //setting for boot and vol icons -----------------------------------------------

        if (settingsHelper.isBootEnabled()) {
            ((ImageView) findViewById(R.id.bootup)).setImageResource(R.drawable.on_btn);
        } else {
            ((ImageView) findViewById(R.id.bootup)).setImageResource(R.drawable.s_button);
        }

        // When enabled, the running-service list is scanned by class name so PowerService is only
        // started if it is not already running. On API 26 and later this list covers only the
        // caller's own services, which still includes PowerService.
        if (settingsHelper.isServiceEnabled()) {
            ((ImageView) findViewById(R.id.volumeEnable)).setImageResource(R.drawable.on_btn);

            // Check if the service is already running
            boolean isServiceRunning = false;
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE places no limit on how many running services are returned.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (PowerService.class.getName().equals(service.service.getClassName())) {
                    isServiceRunning = true;
                    break;
                }
            }

            // Start the service only if it's not already running
            if (!isServiceRunning) {
                startPowerService();
            }

        } else {
            // When disabled, the service is stopped. stopService on a service that is not running
            // simply returns false.
            stopService(new Intent(this, PowerService.class));
            ((ImageView) findViewById(R.id.volumeEnable)).setImageResource(R.drawable.s_button);
        }


        // The listeners are attached after the icons are set, so their first tap starts from the
        // state just painted.
        findViewById(R.id.volumeEnable).setOnClickListener(new PowerToggleListener(this));
        findViewById(R.id.bootup).setOnClickListener(new BootToggleListener(this));


        // Must come after leftButton and rightButton are looked up, since it sets their images. It
        // also rebuilds the panel once when the screen opens.
        refreshSideButtons();


        flashSwitch.setOnClickListener(new FlashToggleListener(this));

        blueSwitch.setOnClickListener(new BluetoothToggleListener(this));
        noMusicSwitch.setOnClickListener(new NoMusicToggleListener(this));
        sliderSwitch.setOnClickListener(new SliderToggleListener(this));
        dimBgSwitch.setOnClickListener(new DimBackgroundToggleListener(this));
        lockSwitch.setOnClickListener(new LockToggleListener(this));
        rotateSwitch.setOnClickListener(new RotateToggleListener(this));




        transparencyBgColorView.setOnClickListener(new TransparencyDialogListener(this));
        colorView.setOnClickListener(new ColorPickerListener(this));

        bgColorView.setOnClickListener(new BgColorClickListener(this));

        gradientColor1View.setOnClickListener(new GradientColor1ClickListener(this));
        gradientColor2View.setOnClickListener(new GradientColor2ClickListener(this));

        notiSeekView.setOnClickListener(new NotiSeekClickListener(this));
        musicSeekView.setOnClickListener(new MusicSeekClickListener(this));
        alarmSeekView.setOnClickListener(new AlarmSeekClickListener(this));
        callSeekView.setOnClickListener(new CallSeekClickListener(this));


        // The listener is attached before setProgress, so restoring the stored value reaches it
        // with fromUser false whenever the value differs from the current progress.
        verticalPosSeekBar.setOnSeekBarChangeListener(new VerticalPosSeekListener(this));

        int verticalPos = SliderPrefs.prefs.getInt("y", 50);
        verticalPosSeekBar.setProgress(verticalPos);

        heightSeekBar.setOnSeekBarChangeListener(new HeightSeekListener(this));

        // The default height is 250. setProgress clamps values to the bar's range as defined in
        // the layout.
        int heightPos = SliderPrefs.prefs.getInt("height", 250);
        heightSeekBar.setProgress(heightPos);
        timeoutSeekBar.setOnSeekBarChangeListener(new TimeoutSeekListener(this));

        // The timeout is stored in milliseconds and the bar works in whole seconds. The default
        // 3000 becomes 3, and integer division turns 3500 into 3 as well.
        long timeout = SliderPrefs.prefs.getLong("timeout", 3000);
        timeout = timeout / 1000;
        timeoutSeekBar.setProgress((int) timeout);


        leftButton.setOnClickListener(new LeftButtonListener(this));
        rightButton.setOnClickListener(new RightButtonListener(this));


        FrameLayout bannerAdmob = findViewById(R.id.admobBanner);
        RelativeLayout cardView = findViewById(R.id.cardBAnner);
        // The shared AdBannerManager instance fills the AdMob frame and its surrounding card.
        AdBannerManager.getInstance().showBanner(this, bannerAdmob, cardView);


        // The on-screen back arrow goes through onBackPressed, so it and the system back key close
        // the screen the same way.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }



    /**
     * Closes this screen with finish() and does not call super's handler.
     */
    @Override
    public void onBackPressed() {
        finish();
    }




    /**
     * The stored "isleft" flag, false by default, decides which side icon looks enabled. False
     * shows left_disable with right_enable, and true shows the reverse. The panel is then removed
     * and rebuilt so a running panel moves to the chosen side. Any exception from that rebuild is
     * swallowed after the icons are already updated.
     */
    public void refreshSideButtons() {
        new SliderPrefs(context);
        if (SliderPrefs.prefs.getBoolean("isleft", false)) {
            leftButton.setImageResource(R.drawable.left_enable);
            rightButton.setImageResource(R.drawable.right_disable);
        } else {
            leftButton.setImageResource(R.drawable.left_disable);
            rightButton.setImageResource(R.drawable.right_enable);
        }
        try {
            Accessibility_Service.removePanelFromWindow();
            Accessibility_Service.buildPanel();
        } catch (Exception e) {
        }
    }


    ///////////////////////////////////////////// Power Switch /////////////////////////////////////////////////


    public void startPowerService() {
        // On API 26 and later a background start must use startForegroundService. The service then
        // has to call startForeground within the system's time limit, or the system stops it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, PowerService.class));
        } else {
            startService(new Intent(this, PowerService.class));
        }
    }



}
