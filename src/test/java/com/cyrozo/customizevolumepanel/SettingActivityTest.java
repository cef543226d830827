/*
 * Exercises the settings screen's switches, colour pickers, seek bars, links and volume-unlock
 * toggle, checking each one by the preference it writes or the intent it starts. Two preference
 * files are involved: the package-named file the panel reads, and VOLUME_UNLOCK_BUTTON for the
 * power button and boot switches. Static fields on the interstitial helper and the accessibility
 * service are cleared before each test, so a value left by one test cannot change what the next
 * screen sees.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.cyrozo.customizevolumepanel.ScreenOnOff.PowerService;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.MoreToolActivity;
import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ads.InterstitialHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    // The file the accessibility service reads its settings from.
    SharedPreferences panel = app.getSharedPreferences(app.getPackageName(), 0);
    /**
     * Holds POWER_BUTTON and BOOT_BUTTON, which are stored as booleans rather than the on/off
     * strings used in the panel file.
     */
    SharedPreferences unlock = app.getSharedPreferences("VOLUME_UNLOCK_BUTTON", 0);

    @Before
    public void reset() {
        // Static fields keep their values from one test to the next within the same sandbox, so
        // they are cleared by hand here.
        InterstitialHelper.instance = null;
        Accessibility_Service.context = null;
        Accessibility_Service.panelView = null;
    }

    SettingActivity start() {
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void switchesStoreTheirKeysForThePanel() {
        // With BLUETOOTH_CONNECT granted up front, the Bluetooth switch stores its value instead
        // of requesting the permission, as the next test shows.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SettingActivity a = start();
        // Each row pairs a view id with the key it writes, and the loop taps every view twice to
        // see on and then off.
        Object[][] switches = {{R.id.flash_switch, "flash_flag"}, {R.id.blue_switch, "blue_switch"},
                {R.id.slider_Switch, "slider_Switch"}, {R.id.dimBg_Switch, "dimBg_Switch"},
                {R.id.lock_switch, "lock_switch"}, {R.id.rotate_switch, "rotate_switch"},
                {R.id.gradientSelect, "gradient"}, {R.id.waveSelect, "wave"}};
        for (Object[] s : switches) {
            a.findViewById((Integer) s[0]).performClick();
            // The key is passed as the assertion message, so a failure names the switch that
            // broke.
            assertEquals(s[1].toString(), "on", panel.getString(s[1].toString(), null));
            a.findViewById((Integer) s[0]).performClick();
            assertEquals(s[1].toString(), "off", panel.getString(s[1].toString(), null));
        }
        // "Music first" is shown on while unset, as the panel reads it: the first tap turns it off.
        a.findViewById(R.id.nomusic_Switch).performClick();
        assertEquals("off", panel.getString("nomusic_Switch", null));
        // The side buttons store a boolean isleft, where left gives true and right gives false.
        a.findViewById(R.id.btnleft).performClick();
        assertTrue(panel.getBoolean("isleft", false));
        a.findViewById(R.id.btnright).performClick();
        assertFalse(panel.getBoolean("isleft", true));
    }

    @Test
    public void bluetoothSwitchAsksForPermissionThenTurnsBluetoothOn() {
        // Bluetooth is disabled first, so the second tap can be seen turning it on.
        BluetoothAdapter.getDefaultAdapter().disable();
        SettingActivity a = start();
        a.findViewById(R.id.blue_switch).performClick();
        // Without the permission, the first tap requests it with code 111 and leaves both the
        // preference and the adapter untouched.
        assertEquals(111, shadowOf(a).getLastRequestedPermission().requestCode);
        assertNull(panel.getString("blue_switch", null));
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());

        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        a.findViewById(R.id.blue_switch).performClick();
        assertEquals("on", panel.getString("blue_switch", null));
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
    }

    @Test
    public void storedGradientColoursFillTheirSwatches() {
        // The colours are committed before the screen is built, so its creation reads them into
        // the fields and the second swatch.
        panel.edit().putInt("gradient_color_1", Color.RED).putInt("gradient_color_2", Color.BLUE).commit();
        SettingActivity a = start();
        assertEquals(Color.RED, a.gradientColor1);
        assertEquals(Color.BLUE, a.gradientColor2);
        assertEquals(Color.BLUE, shadowOf((GradientDrawable) a.findViewById(R.id.gradient_color_2)
                .getBackground()).getLastSetColor());
    }

    @Test
    public void lockAndRotateAskForWriteSettingsFirst() {
        // Setting WRITE_SETTINGS to MODE_ERRORED for this uid makes the rotate switch see the
        // permission as missing.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        SettingActivity a = start();
        a.findViewById(R.id.rotate_switch).performClick();
        assertNull(panel.getString("rotate_switch", null));
        // Instead of storing a value, the switch starts the write-settings screen for a result
        // with request code 11.
        var asked = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, asked.intent.getAction());
        assertEquals(11, asked.requestCode);
    }

    /**
     * Walks the view tree depth-first and adds each SeekBar in child order, so the picker test
     * gets the dialog's bars as hue, saturation and value.
     */
    void seekBars(View v, List<SeekBar> out) {
        if (v instanceof SeekBar) out.add((SeekBar) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            seekBars(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void colourPickersStoreAndRecolourTheirSwatch() {
        SettingActivity a = start();
        // touchView gets a fresh view, so the final assertion can read the background the colour
        // picker gives it.
        Accessibility_Service.touchView = new View(app);
        Object[][] pickers = {{R.id.color_iv, "color"}, {R.id.bgcolor_iv, "bg_color"},
                {R.id.gradient_color_1, "gradient_color_1"}, {R.id.gradient_color_2, "gradient_color_2"},
                {R.id.noti_seek_iv, "noti_seek_color"}, {R.id.music_seek_iv, "music_seek_color"},
                {R.id.alarm_seek_iv, "alarm_seek_color"}, {R.id.call_seek_iv, "call_seek_color"}};
        for (int i = 0; i < pickers.length; i++) {
            View swatch = a.findViewById((Integer) pickers[i][0]);
            swatch.performClick();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            List<SeekBar> bars = new ArrayList<>();
            seekBars(d.getWindow().getDecorView(), bars);
            // Each picker gets its own hue of 20 + 40 × i, which runs from 20 for the first picker
            // to 300 for the eighth, with both other bars at 100.
            int[] hsv = {20 + 40 * i, 100, 100};
            for (int k = 0; k < 3; k++) {
                // Setting 0 first means the target value is always a change, so the change
                // listener fires even if the bar already held that value.
                bars.get(k).setProgress(0);
                bars.get(k).setProgress(hsv[k]);
            }
            d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling lets work posted by the positive button run before the preference is read.
            shadowOf(Looper.getMainLooper()).idle();
            // The expected colour uses saturation and value of 1, so a bar at 100 is taken as
            // full; for example, i = 0 gives hue 20 at full saturation and brightness.
            int colour = Color.HSVToColor(new float[]{hsv[0], 1, 1});
            assertEquals(pickers[i][1].toString(), colour, panel.getInt(pickers[i][1].toString(), 0));
            assertEquals(colour, shadowOf((GradientDrawable) swatch.getBackground()).getLastSetColor());
        }
        // After the loop, the touch view must show the stored "color" and the transparency swatch
        // must show the stored bg_color.
        assertEquals(panel.getInt("color", 0), ((android.graphics.drawable.ColorDrawable)
                Accessibility_Service.touchView.getBackground()).getColor());
        assertEquals(panel.getInt("bg_color", 0), shadowOf((GradientDrawable)
                a.transparencyBgColorView.getBackground()).getLastSetColor());

        a.transparencyBgColorView.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        SeekBar bar = d.findViewById(R.id.tranc_seekbar);
        // With tranc_color unset, the transparency dialog starts at 100.
        assertEquals(100, bar.getProgress());
        bar.setProgress(40);
        d.findViewById(R.id.ok).performClick();
        assertEquals(40, panel.getInt("tranc_color", 0));
        // The progress is stored as given, 40, and is shown as an alpha of progress / 100, which
        // is 0.4.
        assertEquals(0.4f, a.transparencyBgColorView.getAlpha(), 0.001);
        assertFalse(d.isShowing());
    }

    @Test
    public void seekBarsShowAndStoreTheirValues() {
        // timeout is stored in milliseconds while its bar shows seconds, so 5000 shows as 5 and
        // moving the bar to 7 stores 7000.
        panel.edit().putInt("y", 30).putInt("height", 120).putLong("timeout", 5000).commit();
        SettingActivity a = start();
        assertEquals(30, a.verticalPosSeekBar.getProgress());
        assertEquals(120, a.heightSeekBar.getProgress());
        assertEquals(5, a.timeoutSeekBar.getProgress());
        a.verticalPosSeekBar.setProgress(60);
        a.heightSeekBar.setProgress(200);
        a.timeoutSeekBar.setProgress(7);
        assertEquals(60, panel.getInt("y", 0));
        assertEquals(200, panel.getInt("height", 0));
        assertEquals(7000, panel.getLong("timeout", 0));
    }

    @Test
    public void linksOpenStoreShareMoreToolsAndPrivacy() {
        SettingActivity a = start();
        // Both the rate link and the share text are built from this store address for the app's
        // package.
        String store = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        a.findViewById(R.id.rateLayout).performClick();
        Intent rate = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        a.findViewById(R.id.shareLayout).performClick();
        Intent share = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store));
        a.findViewById(R.id.moreLayout).performClick();
        // The More Tools launch is recorded only after the main looper runs posted work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MoreToolActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        a.findViewById(R.id.privacyLayout).performClick();
        // With no app_details stored, the privacy row shows a toast, and once a JSON object with
        // openUrl is stored it opens that address.
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
        VolumeApplication.prefs.edit().putString("app_details", "{\"openUrl\":\"https://example.com/privacy\"}").commit();
        a.findViewById(R.id.privacyLayout).performClick();
        Intent privacy = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("https://example.com/privacy", privacy.getDataString());
    }

    @Test
    public void volumeUnlockRunsPowerServiceAndBootSwitchIsStored() {
        SettingActivity a = start();
        // Building the screen with POWER_BUTTON unset stops PowerService.
        assertEquals(PowerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        a.findViewById(R.id.volumeEnable).performClick();
        assertTrue(unlock.getBoolean("POWER_BUTTON", false));
        assertEquals(PowerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        a.findViewById(R.id.volumeEnable).performClick();
        assertFalse(unlock.getBoolean("POWER_BUTTON", true));
        assertEquals(PowerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        a.findViewById(R.id.bootup).performClick();
        assertTrue(unlock.getBoolean("BOOT_BUTTON", false));
        a.findViewById(R.id.bootup).performClick();
        assertFalse(unlock.getBoolean("BOOT_BUTTON", true));

        // Coming back with the switch on starts the service again.
        unlock.edit().putBoolean("POWER_BUTTON", true).commit();
        // A second screen built with POWER_BUTTON already true starts the service during setup.
        start();
        assertEquals(PowerService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
