/*
 * Tests the start screen: the on/off button that toggles the accessibility panel, the icon that
 * reflects that state, and the buttons that open themes, settings and the block list. The toggle
 * test connects a real service instance, so the window manager shadow shows the panel view being
 * replaced on switch-on and removed on switch-off. Access to the block list depends on the
 * usage-stats app-op, which is set through the AppOps shadow.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import com.cyrozo.customizevolumepanel.acitivity.BlockActivity;
import com.cyrozo.customizevolumepanel.acitivity.StartActivity;
import com.cyrozo.customizevolumepanel.acitivity.ThemeActivity;
import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import ads.InterstitialHelper;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void reset() {
        // Cleared so no helper instance from another test carries into this one.
        InterstitialHelper.instance = null;
    }

    StartActivity start() {
        return Robolectric.buildActivity(StartActivity.class).setup().get();
    }

    /**
     * Sets the GET_USAGE_STATS app-op for this app's uid and package to the given mode.
     */
    void usage(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Returns the resource id the button's drawable was created from, so the result can be
     * compared with R.drawable ids.
     */
    int icon(StartActivity a) {
        return shadowOf(a.onOffButton.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void switchBuildsPanelWithDialogThenRemovesIt() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/.services.Accessibility_Service");
        ShadowSettings.setCanDrawOverlays(true);
        // A camera is registered before the service connects, as in the preview tests.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Accessibility_Service service = Robolectric.buildService(Accessibility_Service.class).create().get();
        service.onServiceConnected();
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // first is the panel attached at connection, and switching on must replace it with a new
        // one.
        View first = Accessibility_Service.panelView;
        StartActivity a = start();
        assertEquals(R.drawable.start, icon(a));

        a.onOffButton.performClick();
        // Switching on stores onoff as true, swaps the icon to icon_reset and opens a preview
        // dialog.
        assertTrue(StartActivity.prefs.getBoolean("onoff", false));
        assertTrue(wm.getViews().contains(Accessibility_Service.panelView));
        assertFalse(wm.getViews().contains(first));
        assertEquals(R.drawable.icon_reset, icon(a));
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertNotNull(((ImageView) d.findViewById(R.id.imgPreview)).getDrawable());
        d.findViewById(R.id.closeDialog).performClick();
        assertFalse(d.isShowing());

        // The rebuilt view is captured, so switching off can be seen removing exactly the view
        // that switching on attached.
        View built = Accessibility_Service.panelView;
        a.onOffButton.performClick();
        assertFalse(StartActivity.prefs.getBoolean("onoff", true));
        assertFalse(wm.getViews().contains(built));
        assertEquals(R.drawable.start, icon(a));
    }

    @Test
    public void iconStaysStartWithoutAccessibility() {
        // onoff is stored as true and overlays are allowed, but the accessibility service is not
        // enabled, and that alone keeps the start icon.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("onoff", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        assertEquals(R.drawable.start, icon(start()));
    }

    @Test
    public void buttonsOpenTheirScreensAfterTheInterstitial() {
        StartActivity a = start();
        a.findViewById(R.id.themesbtn).performClick();
        assertEquals(ThemeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.settingbtn).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Usage access is granted only before the block list tap, because the themes and settings
        // buttons open their screens without it.
        usage(AppOpsManager.MODE_ALLOWED);
        a.findViewById(R.id.blacklist).performClick();
        assertEquals(BlockActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blacklistWithoutUsageAccessOpensItsSettings() {
        usage(AppOpsManager.MODE_ERRORED);
        StartActivity a = start();
        a.findViewById(R.id.blacklist).performClick();
        // Without usage access, the block list asks for the usage-access settings screen with
        // request code 1003, and usageAccessGranted stays false.
        var r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, r.intent.getAction());
        assertEquals(1003, r.requestCode);
        assertFalse(a.usageAccessGranted);
    }
}
