/*
 * Robolectric tests for the onboarding flow and the exit screen. next runs the main looper and
 * checks which activity was started, and each started intent is passed on to build the next
 * screen. The back-button cases depend on the "status" value in the stored "app_details" JSON.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {

    /**
     * Fails with a null pointer error if nothing was started, so each call also asserts that a
     * start happened.
     */
    static Intent next(Activity activity, Class<?> expected) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void firstStyleThenLetsStartThenMainThroughTheInterstitial() {
        FirstVolumeStyleActivity first = Robolectric.buildActivity(FirstVolumeStyleActivity.class).setup().get();
        first.findViewById(R.id.startFirstVolumeButton).performClick();
        // The style screen finishes itself once it hands over to the next screen.
        Intent toLets = next(first, LetsStartActivity.class);
        assertTrue(first.isFinishing());

        LetsStartActivity lets = Robolectric.buildActivity(LetsStartActivity.class, toLets).setup().get();
        lets.findViewById(R.id.startFirstVolumeButton).performClick();
        next(lets, MainActivity.class);
        assertTrue(lets.isFinishing());
    }

    @Test
    public void backOpensExitOrFinishesByStatus() {
        FirstVolumeStyleActivity first = Robolectric.buildActivity(FirstVolumeStyleActivity.class).setup().get();
        first.onBackPressed();
        next(first, ExitActivity.class);
        // Back on the style screen opens the exit screen but keeps the style screen alive.
        assertFalse(first.isFinishing());

        LetsStartActivity lets = Robolectric.buildActivity(LetsStartActivity.class).setup().get();
        lets.onBackPressed();
        next(lets, ExitActivity.class);
        // With status "1", back on the lets-start screen skips the exit screen and just finishes.
        VolumeApplication.prefs.edit().putString("app_details", "{\"status\":\"1\"}").commit();
        lets.onBackPressed();
        assertNull(shadowOf(lets).getNextStartedActivity());
        assertTrue(lets.isFinishing());
    }

    @Test
    public void exitYesClosesTheAppNoReturns() {
        ExitActivity exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.no).performClick();
        // Both "no" and "yes" finish the exit screen; this test checks only that, not what happens
        // afterwards.
        assertTrue(exit.isFinishing());

        exit = Robolectric.buildActivity(ExitActivity.class).setup().get();
        exit.findViewById(R.id.yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
