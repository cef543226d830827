/*
 * Robolectric tests for the main screen's buttons. tap clears the click debounce, clicks a view,
 * runs the main looper and returns the activity that was started, if any. Start is checked before
 * and after the accessibility and overlay permissions are granted. Rate, share and privacy are
 * checked through the intents they start and the toast shown on failure.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static Intent tap(MainActivity main, int id) {
        // Zeroing the last click time means the debounce always lets this click through.
        main.lastClickTime = 0;
        main.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void startGoesToPermissionUntilBothGrantedThenToStart() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Without both permissions, Start opens the permission screen and finishes the main
        // screen.
        assertEquals(PermissionActivity.class.getName(), tap(main, R.id.startBtn).getComponent().getClassName());
        assertTrue(main.isFinishing());

        Context app = main.getApplicationContext();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/.services.Accessibility_Service");
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming makes the activity check the permissions again; the entry only has
        // to contain "package/" to count as enabled.
        controller.pause().resume();
        assertEquals(StartActivity.class.getName(), tap(main, R.id.startBtn).getComponent().getClassName());
    }

    @Test
    public void rateShareAndPrivacyLink() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        String store = "https://play.google.com/store/apps/details?id=" + main.getPackageName();
        assertEquals(store, tap(main, R.id.rateUS).getDataString());
        // A second tap within 1.8 s of the last one is dropped.
        main.findViewById(R.id.shareApp).performClick();
        // The tap was dropped by the debounce, so no activity was started.
        assertNull(shadowOf(main).getNextStartedActivity());

        Intent share = tap(main, R.id.shareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        // The shared text ends with the same store link that rating opens.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(store));

        // The privacy link is read from the JSON stored under "app_details".
        VolumeApplication.prefs.edit().putString("app_details", "{\"privacyLink\":\"https://example.com/p\"}").commit();
        assertEquals("https://example.com/p", tap(main, R.id.privacy).getDataString());
        VolumeApplication.prefs.edit().putString("app_details", "{\"privacyLink\":\" \"}").commit();
        // A blank link starts nothing and shows the "Unable to open" toast instead.
        assertNull(tap(main, R.id.privacy));
        assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
    }
}
