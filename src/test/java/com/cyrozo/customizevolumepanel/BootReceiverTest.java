/*
 * Robolectric tests for the boot receiver. They write both volume-unlock switches, send a
 * boot-completed broadcast, run the main looper, and check which service, if any, was started.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.cyrozo.customizevolumepanel.ScreenOnOff.PowerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the boot and unlock switches, delivers the broadcast, and returns the next started
     * service intent, or null when none was started.
     */
    Intent boot(boolean on, boolean unlockOn) {
        app.getSharedPreferences("VOLUME_UNLOCK_BUTTON", 0).edit().putBoolean("BOOT_BUTTON", on)
                .putBoolean("POWER_BUTTON", unlockOn).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Broadcast delivery runs on the main looper, so it must be idled before checking what was
        // started.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsPowerServiceWhenSwitchOn() {
        // PowerService starts only when both switches are on.
        assertEquals(PowerService.class.getName(), boot(true, true).getComponent().getClassName());
    }

    @Test
    public void bootStartsNothingWhenEitherSwitchIsOff() {
        assertNull(boot(false, true));
        // With volume unlock off the service would not go to the foreground.
        assertNull(boot(true, false));
    }
}
