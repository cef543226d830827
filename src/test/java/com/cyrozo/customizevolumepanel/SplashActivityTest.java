/*
 * Runs the splash screen against a config server on port 8089 that serves files from
 * stubs/server/apps, and checks how the fetched answer is stored and used to pick the next screen.
 * The answer arrives off the main thread, so the tests poll preferences while draining the main
 * looper, then advance the clock past the splash deadline. Without a network, a dialog offers
 * retry or quit. With ads off, routing is checked by storing hand-written app_details JSON and
 * calling applyAdSettings directly.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.*;

import java.net.BindException;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Replaces the active network info on the shadow ConnectivityManager, with both the detailed
     * state and the connected flag following on.
     */
    static void online(boolean on) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                on ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, on));
    }

    /**
     * Reads and consumes the next started activity, so repeated calls see successive launches.
     */
    static String next(SplashActivity splash) {
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    // Waits until the config answer is stored (the server stand-in runs for the whole JVM).
    static void awaitConfig() throws Exception {
        // Polls up to 200 times at 50 ms, about 10 seconds, and returns without failing, which
        // leaves any timeout to be reported by the assertions that follow.
        for (int i = 0; i < 200 && !VolumeApplication.prefs.contains("ads_details"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Before
    public void serve() throws Exception {
        try {
            // The server is started before every test, and a BindException means an earlier test
            // already holds the port, so it is ignored.
            server.ConfigServer.main(new String[]{"8089", "stubs/server/apps"});
        } catch (BindException ignored) {
        }
    }

    @Test
    public void fetchesAndStoresConfigThenRoutesByItsScreenLevel() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        awaitConfig();
        // Screen level "3" is the one expected to lead to FirstVolumeStyleActivity after the
        // 14-second advance.
        assertEquals("3", VolumeApplication.instance.getAppDetails().getScreenLevel());
        assertTrue(VolumeApplication.prefs.getString("ads_details", "").contains("Example Tool Two"));
        // Ads are on in the config: the splash waits for its deadline.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(FirstVolumeStyleActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void adsOffConfigRoutesAtOnceByLevelThenPermissions() {
        online(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Each row pairs a screenLevel with the expected next screen, and the null row must stay
        // last because the grants it sets are never undone within this test.
        String[][] cases = {{"2", LetsStartActivity.class.getName()}, {"1", MainActivity.class.getName()},
                {"abc", PermissionActivity.class.getName()}, {null, StartActivity.class.getName()}};
        for (String[] c : cases) {
            // For a null level, both grants are set first, so the permission check passes and
            // StartActivity opens, whereas "abc" without grants goes to PermissionActivity.
            if (c[0] == null) {
                Context app = RuntimeEnvironment.getApplication();
                Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                        app.getPackageName() + "/.services.Accessibility_Service");
                ShadowSettings.setCanDrawOverlays(true);
            }
            VolumeApplication.prefs.edit().putString("app_details",
                    "{\"adsStatus\":\"0\",\"screenLevel\":" + (c[0] == null ? null : "\"" + c[0] + "\"") + "}").commit();
            // What the config answer runs once stored.
            SplashActivity.applyAdSettings(splash);
            // A 300 ms advance lets the delayed routing run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertEquals(c[0], c[1], next(splash));
        }
    }

    @Test
    public void offlineDialogRetriesUntilOnline() throws Exception {
        online(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Zeroing lastClickTime before each tap keeps an earlier tap's timestamp from affecting
        // this one.
        splash.lastClickTime = 0;
        dialog.findViewById(R.id.clickRetry).performClick();
        // While still offline, Retry only shows this toast and keeps the dialog open.
        assertEquals("Check your internet connection!", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        online(true);
        splash.lastClickTime = 0;
        dialog.findViewById(R.id.clickRetry).performClick();
        assertFalse(dialog.isShowing());
        awaitConfig();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(FirstVolumeStyleActivity.class.getName(), next(splash));
    }

    @Test
    public void offlineDialogQuitClosesTheApp() {
        online(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.clickQuit).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(splash.isFinishing());
        // After Quit, advancing past the deadline must launch nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
