/*
 * Starts the screen on/off service with its POWER_BUTTON preference on or off and checks whether
 * it enters the foreground. It also checks that destroying the service while the switch is on
 * queues a fresh start of the same service.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.net.Uri;

import com.cyrozo.customizevolumepanel.ScreenOnOff.PowerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PowerServiceTest {
    Application app = RuntimeEnvironment.getApplication();

    /**
     * Commits the switch so it is stored before onCreate runs. It registers media info for the raw
     * resource URI so that Robolectric's MediaPlayer shadow can prepare that data source. It then
     * runs create and one startCommand with flags 0 and start id 1.
     */
    ServiceController<PowerService> start(boolean on) {
        app.getSharedPreferences("VOLUME_UNLOCK_BUTTON", 0).edit().putBoolean("POWER_BUTTON", on).commit();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://"
                + app.getPackageName() + "/" + R.raw.empty)), new ShadowMediaPlayer.MediaInfo());
        return Robolectric.buildService(PowerService.class).create().startCommand(0, 1);
    }

    @Test
    public void switchOnRunsInForeground() {
        var service = shadowOf(start(true).get());
        // The foreground call is expected with id 17 and with the notification_status string as
        // its text.
        assertEquals(17, service.getLastForegroundNotificationId());
        assertEquals(app.getString(R.string.notification_status), service.getLastForegroundNotification()
                .extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void switchOffKeepsItOutOfForeground() {
        // With the switch off, no foreground notification is ever posted.
        assertNull(shadowOf(start(false).get()).getLastForegroundNotification());
    }

    @Test
    public void destroyedWhileOnItRestartsThroughStartService() {
        start(true).destroy();
        // Idling runs the work posted during destroy, which is where the restart intent is
        // expected to be queued.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedService();
        assertEquals(PowerService.class.getName(), next.getComponent().getClassName());
        // The old instance's player is released, not left playing beside the new one's.
        assertNull(PowerService.mediaPlayer);
    }
}
