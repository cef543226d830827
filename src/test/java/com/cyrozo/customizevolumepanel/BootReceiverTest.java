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

    Intent boot(boolean on) {
        app.getSharedPreferences("VOLUME_UNLOCK_BUTTON", 0).edit().putBoolean("BOOT_BUTTON", on).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedService();
    }

    @Test
    public void bootStartsPowerServiceWhenSwitchOn() {
        assertEquals(PowerService.class.getName(), boot(true).getComponent().getClassName());
    }

    @Test
    public void bootStartsNothingWhenSwitchOff() {
        assertNull(boot(false));
    }
}
