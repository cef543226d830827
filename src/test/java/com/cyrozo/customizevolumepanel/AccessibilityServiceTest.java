/*
 * Robolectric tests that drive Accessibility_Service through its static views and flags. connect
 * writes the panel settings, builds and connects the service, and every test then sends key, touch
 * or window events and checks stream volumes, panel visibility, the window manager's views or
 * system settings. Timeouts are checked by moving the main looper's clock with idle.
 */
package com.cyrozo.customizevolumepanel;

import static com.cyrozo.customizevolumepanel.services.Accessibility_Service.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;


@RunWith(RobolectricTestRunner.class)
public class AccessibilityServiceTest {
    Application app = RuntimeEnvironment.getApplication();
    Accessibility_Service service;
    AudioManager audio;

    /**
     * The service keeps its flags and layout params in static fields, which outlive a single test,
     * so they are reset before each new service is built.
     */
    void connect(boolean on, String... switches) {
        torchOn = torchState = bluetoothToggling = moreOpened = blacklistedApp = false;
        savedLayoutParams = null;
        // Gives the camera manager a camera "0", so the torch toggle has a camera to switch on.
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // "onoff" is the panel switch, and "timeout" is how long the panel stays up after its last
        // use, in milliseconds (2000 here).
        var e = app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean("onoff", on).putLong("timeout", 2000);
        // Each named feature switch is stored as the string "on", which makes its row appear in
        // the panel.
        for (String s : switches) e.putString(s, "on");
        e.commit();
        service = Robolectric.buildService(Accessibility_Service.class).create().get();
        audio = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
        // Connecting is what builds the panel and adds it to the window manager, so the service
        // must be created first.
        service.onServiceConnected();
    }

    void key(int code) {
        // Both the down and the up event must be consumed, or the system would also act on the
        // key.
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code)));
        assertTrue(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code)));
    }

    void idle(long ms) {
        // Moves the paused main looper's clock ahead by ms and runs every task that becomes due.
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    @Test
    public void connectBuildsPanelAndVolumeKeyChangesRingAndShowsIt() {
        connect(true);
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        assertTrue(wm.getViews().contains(panelView));
        // The panel is attached to the window at connect time, but it stays hidden until a volume
        // key arrives.
        assertEquals(View.GONE, panelLayout.getVisibility());
        assertEquals(View.GONE, torchLayout.getVisibility());
        // No colour chosen yet: the touch view is black.
        assertEquals(Color.BLACK, ((ColorDrawable) touchView.getBackground()).getColor());
        int ring = audio.getStreamVolume(AudioManager.STREAM_RING);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        // With no music playing, the key acts on the ring stream, one step per press.
        assertEquals(ring + 1, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(View.VISIBLE, panelLayout.getVisibility());
    }

    @Test
    public void volumeKeyChangesMusicWhileItPlays() {
        connect(true);
        // While music is active, the key goes to the music stream instead: 5 drops to 4 and the
        // ring stream is left alone.
        shadowOf(audio).setIsMusicActive(true);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        int ring = audio.getStreamVolume(AudioManager.STREAM_RING);
        key(KeyEvent.KEYCODE_VOLUME_DOWN);
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(ring, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(View.VISIBLE, panelLayout.getVisibility());
    }

    @Test
    public void panelSwitchOffPassesKeyOn() {
        connect(false);
        int ring = audio.getStreamVolume(AudioManager.STREAM_RING);
        // With the panel switch off the service returns false, so the key goes on to the system
        // and neither the volume nor the panel changes.
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(ring, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(View.GONE, panelLayout.getVisibility());
    }

    AccessibilityEvent windowOf(String pkg) {
        // The only event type the blacklist logic is driven by in these tests.
        AccessibilityEvent e = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        e.setPackageName(pkg);
        return e;
    }

    @Test
    public void blacklistedAppInFrontKeepsSystemVolumeKeysUntilAnotherAppComes() {
        // Stored as BlockActivity's toggle stores it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("blacklist", "[\"com.example.game\",\"com.example.video\"]").commit();
        connect(true);
        int ring = audio.getStreamVolume(AudioManager.STREAM_RING);
        service.onAccessibilityEvent(windowOf("com.example.game"));
        // While a listed package is in front, both events are passed on to the system.
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        assertFalse(service.onKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP)));
        assertEquals(ring, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(View.GONE, panelLayout.getVisibility());

        // Once a package that is not listed comes to the front, the service consumes the keys
        // again.
        service.onAccessibilityEvent(windowOf("com.example.mail"));
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(ring + 1, audio.getStreamVolume(AudioManager.STREAM_RING));
        assertEquals(View.VISIBLE, panelLayout.getVisibility());
    }

    @Test
    public void sliderChangesItsStream() {
        connect(true);
        // A move at y=100 is expected to set the slider to 75 %, using integer division: a maximum
        // of 15 would give 15*75/100 = 11.
        musicVolumeSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0, 100, 0));
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 75 / 100,
                audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void panelHidesAfterTimeoutAndNextKeyRebuildsIt() {
        connect(true);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        // The 2000 ms timeout counts from the key: at 1999 ms the panel is still shown, and at
        // 2000 it hides.
        idle(1999);
        assertEquals(View.VISIBLE, panelLayout.getVisibility());
        idle(1);
        assertEquals(View.GONE, panelLayout.getVisibility());
        View old = panelView;
        key(KeyEvent.KEYCODE_VOLUME_UP);
        assertEquals(View.VISIBLE, panelLayout.getVisibility());
        ShadowWindowManagerImpl wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // The next key builds a new panel view and takes the old one out of the window manager, so
        // only one is attached at a time.
        assertFalse(wm.getViews().contains(old));
        assertTrue(wm.getViews().contains(panelView));
    }

    @Test
    public void heldSliderKeepsPanelUntilReleased() {
        connect(true);
        key(KeyEvent.KEYCODE_VOLUME_UP);
        // Holding a slider pauses the hide timer, so 5000 ms pass without hiding the panel.
        ringVolumeSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        idle(5000);
        assertEquals(View.VISIBLE, panelLayout.getVisibility());
        ringVolumeSeekbar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // After the release the normal 2000 ms timeout runs again.
        idle(2000);
        assertEquals(View.GONE, panelLayout.getVisibility());
    }

    @Test
    public void togglesSwitchTorchBluetoothBrightnessAndRotation() throws Exception {
        // Brightness starts automatic (1) and rotation locked (0), so each click below has a
        // visible flip to check.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);
        connect(true, "flash_flag", "blue_switch", "lock_switch", "rotate_switch");
        for (View row : new View[]{torchLayout, blueLayout, lockLayout, rotateLayout}) {
            assertEquals(View.VISIBLE, row.getVisibility());
        }
        torchButton.performClick();
        assertTrue(shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0"));
        bluetoothButton.performClick();
        // Bluetooth only changes after posted work has run, so the looper is advanced 600 ms
        // before checking.
        idle(600);
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        lockButton.performClick();
        // The lock row switches brightness from automatic to manual (0).
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE));
        iconImage.performClick();
        // The icon switches auto-rotation on (1).
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION));
    }

    @Test
    public void bluetoothToggleWithoutAdapterAsksForPermission() {
        connect(true, "blue_switch");
        // With no adapter available, the toggle cannot act itself; it shows a toast and opens the
        // app's details settings page instead.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        bluetoothButton.performClick();
        idle(600);
        assertEquals("Need Permission", ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }
}
