/*
 * Drives the permission screen under Robolectric. It checks that Allow refuses to move on until
 * both accessibility and overlay access are granted, and that each row either opens the matching
 * system settings screen or does nothing once granted. Grants are simulated by writing the secure
 * setting and the overlay flag through Robolectric shadows before the activity result is
 * delivered, so the activity's re-check sees them. The first test walks the whole flow in order,
 * and the second starts with both grants already in place.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.cyrozo.customizevolumepanel.acitivity.PermissionActivity;
import com.cyrozo.customizevolumepanel.acitivity.StartActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import prefs.SliderPrefs;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @Test
    public void grantBothThroughSettingsThenAllowOpensStart() {
        // setup() runs create, start and resume, so the click handlers and the initial permission
        // state exist before any click.
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        perm.findViewById(R.id.allowPermission).performClick();
        // With nothing granted, Allow only shows this toast and starts no activity.
        assertEquals("Please Give All Permissions First", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(perm).getNextStartedActivity());

        perm.findViewById(R.id.layaccess).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The accessibility row asks through a dialog first, and the negative button must close it
        // without launching settings.
        dialog.findViewById(R.id.txtNegative).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(perm).getNextStartedActivity());
        perm.findViewById(R.id.layaccess).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.txtPositive).performClick();
        assertFalse(dialog.isShowing());
        // Reading the queued request consumes it, so the later overlay lookup sees only the
        // overlay intent.
        IntentForResult access = shadowOf(perm).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, access.intent.getAction());
        Context app = perm.getApplicationContext();
        // The enabled-services entry is written before receiveResult, because the result delivery
        // is the point at which the screen is expected to notice the grant.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/.services.Accessibility_Service");
        shadowOf(perm).receiveResult(access.intent, Activity.RESULT_OK, null);

        perm.findViewById(R.id.layoverlay).performClick();
        IntentForResult overlay = shadowOf(perm).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.intent.getAction());
        // The overlay request is scoped to this app through a package: data URI.
        assertEquals("package:" + perm.getPackageName(), overlay.intent.getDataString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(perm).receiveResult(overlay.intent, Activity.RESULT_OK, null);
        // Advancing the main looper clock by 600 ms lets delayed work posted after the second
        // grant run, after which RESULT_OK and a false permissions_flow flag are expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(Activity.RESULT_OK, shadowOf(perm).getResultCode());
        assertFalse(SliderPrefs.prefs.getBoolean("permissions_flow", true));

        perm.findViewById(R.id.allowPermission).performClick();
        // Draining the looper records the StartActivity launch before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(StartActivity.class.getName(),
                shadowOf(perm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(perm.isFinishing());
    }

    @Test
    public void grantedRowsOpenNothing() {
        // Both grants are set before the activity is built, so its first check already sees them.
        Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/.services.Accessibility_Service");
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity perm = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        perm.findViewById(R.id.layaccess).performClick();
        perm.findViewById(R.id.layoverlay).performClick();
        // No dialog and no started activity show that granted rows ignore clicks.
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(perm).getNextStartedActivity());
    }
}
