/*
 * Checks that applying a theme from the preview screen stores the chosen skin and background
 * colour and makes the connected accessibility service rebuild its floating panel. Setup creates
 * and connects a real service instance, so the window manager shadow holds its current panel view.
 * Each test then compares that view list against the panel captured before applying. Three cases
 * cover a featured theme opened from the theme list, a plain position, and a position that matches
 * no theme.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.camera2.CameraManager;
import android.view.View;

import com.cyrozo.customizevolumepanel.acitivity.PreviewActivity;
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
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import prefs.SliderPrefs;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    /**
     * This file is named after the package, the same file SettingActivityTest reads as the panel's
     * settings.
     */
    SharedPreferences prefs = app.getSharedPreferences(app.getPackageName(), 0);
    ShadowWindowManagerImpl wm;
    View old;

    @Before
    public void connect() {
        new SliderPrefs(app);
        // slider_Switch starts on, so the tests can see whether applying a theme turns it off.
        prefs.edit().putString("slider_Switch", "on").commit();
        shadowOf(app.getSystemService(CameraManager.class)).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        Accessibility_Service service = Robolectric.buildService(Accessibility_Service.class).create().get();
        service.onServiceConnected();
        wm = Shadow.extract(service.getSystemService(Context.WINDOW_SERVICE));
        // old is the panel attached by onServiceConnected, and a real rebuild must detach it.
        old = Accessibility_Service.panelView;
    }

    /**
     * Every test applies through the same path: build from the intent, tap Apply, then expect the
     * toast and the activity finishing.
     */
    PreviewActivity apply(Intent intent) {
        PreviewActivity a = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        a.findViewById(R.id.apply).performClick();
        assertEquals("Applied...", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        return a;
    }

    /**
     * The static selectedSkin must match, the current panel view must be attached, and the
     * captured one must be gone.
     */
    void rebuiltAs(int skin) {
        assertEquals(skin, Accessibility_Service.selectedSkin);
        assertTrue(wm.getViews().contains(Accessibility_Service.panelView));
        assertFalse(wm.getViews().contains(old));
    }

    @Test
    public void applyFeaturedFromThemeScreenStoresItAndRebuildsPanel() {
        ThemeActivity t = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        List<View> items = new ArrayList<>();
        // Collects the item views of the horizontal list, and the first item is expected to open
        // the preview for skin 26.
        ThemeActivityTest.items(t.findViewById(R.id.recyclerView_hori), items);
        items.get(0).performClick();
        PreviewActivity a = apply(shadowOf(t).getNextStartedActivity());
        assertNotNull(a.previewImage.getDrawable());
        assertEquals(26, prefs.getInt("select", -1));
        assertEquals(app.getColor(R.color.ipbgcard), prefs.getInt("bg_color", 0));
        // The featured theme turns slider_Switch off, while the plain theme in the next test
        // leaves it on.
        assertEquals("off", prefs.getString("slider_Switch", ""));
        rebuiltAs(26);
    }

    @Test
    public void applyNormalThemeKeepsSlider() {
        apply(new Intent(app, PreviewActivity.class).putExtra("pos", 5));
        assertEquals(5, prefs.getInt("select", -1));
        // For position 5 the stored background is the white colour resource, whereas the featured
        // skin stored ipbgcard.
        assertEquals(app.getColor(R.color.white), prefs.getInt("bg_color", 0));
        assertEquals("on", prefs.getString("slider_Switch", ""));
        rebuiltAs(5);
    }

    @Test
    public void unknownPositionSavesNothingAndKeepsPanel() {
        // Position 30 is expected to match no theme, so nothing is stored and the same old view
        // stays attached.
        apply(new Intent(app, PreviewActivity.class).putExtra("pos", 30));
        assertFalse(prefs.contains("select"));
        assertFalse(prefs.contains("bg_color"));
        assertSame(old, Accessibility_Service.panelView);
        assertTrue(wm.getViews().contains(old));
    }
}
