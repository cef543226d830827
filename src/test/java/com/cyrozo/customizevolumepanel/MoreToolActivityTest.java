/*
 * Robolectric tests for the more-tools screen. Tool lists are stored through
 * VolumeApplication.adsModelListDetails before the activity starts. Tests then find rows by their
 * text and check what tapping the logo or the install button opens. They also check that an empty
 * or absent list shows the no-data layout.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.MoreToolActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import model.AdItem;

@RunWith(RobolectricTestRunner.class)
public class MoreToolActivityTest {

    MoreToolActivity start() {
        return Robolectric.buildActivity(MoreToolActivity.class).setup().get();
    }

    /**
     * Finds the one view showing the given text, and fails if there is not exactly one; its parent
     * is taken as the row, which holds the logo and install button.
     */
    View row(MoreToolActivity a, String name) {
        ArrayList<View> found = new ArrayList<>();
        a.adRecyclerView.findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(name, 1, found.size());
        return (View) found.get(0).getParent();
    }

    @Test
    public void showsStoredToolsAndOpensTheTappedOnesLink() {
        String logo = "file:///android_asset/VolumeView/theme_1.webp";
        // Gson's lenient parsing accepts unquoted names and single-quoted strings, so the list can
        // be written inline.
        VolumeApplication.instance.adsModelListDetails(Arrays.asList(new Gson().fromJson(
                "[{name:'Alpha Tool',logoUrl:'" + logo + "',url:'https://example.com/a'},"
                        + "{name:'Beta Tool',logoUrl:'" + logo + "',url:'https://example.com/b'}]", AdItem[].class)));
        MoreToolActivity a = start();
        assertEquals(View.VISIBLE, a.adRecyclerView.getVisibility());
        assertEquals(View.GONE, a.noDataLayout.getVisibility());
        // The logo URL points at a bundled asset file, so the image can load without a network.
        assertNotNull(((android.widget.ImageView) row(a, "Alpha Tool").findViewById(R.id.ivAppLogo)).getDrawable());

        View beta = row(a, "Beta Tool");
        beta.findViewById(R.id.ivAppLogo).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/b", open.getDataString());
        // The install button opens the same link as the logo.
        beta.findViewById(R.id.installBtn).performClick();
        assertEquals("https://example.com/b", shadowOf(a).getNextStartedActivity().getDataString());
    }

    @Test
    public void linkWithNoAppToOpenItShowsAToast() {
        VolumeApplication.instance.adsModelListDetails(Arrays.asList(new Gson().fromJson(
                "[{name:'Alpha Tool',logoUrl:'',url:'https://example.com/a'}]", AdItem[].class)));
        MoreToolActivity a = start();
        // Makes starting an activity fail when nothing can handle the intent, so the toast path
        // runs.
        shadowOf(a.getApplication()).checkActivities(true);
        for (int id : new int[]{R.id.ivAppLogo, R.id.installBtn}) {
            row(a, "Alpha Tool").findViewById(id).performClick();
            assertEquals("Unable to open", ShadowToast.getTextOfLatestToast());
            // Clearing the toasts makes sure the second check sees a fresh toast, not the first
            // one.
            ShadowToast.reset();
        }
    }

    @Test
    public void noStoredToolsShowsTheEmptyState() {
        // With nothing ever stored, the list is hidden and the empty state is shown.
        MoreToolActivity a = start();
        assertEquals(View.GONE, a.adRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.noDataLayout.getVisibility());
        // An explicitly stored empty list gives the same empty state.
        VolumeApplication.instance.adsModelListDetails(new ArrayList<>());
        a = start();
        assertEquals(View.GONE, a.adRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, a.noDataLayout.getVisibility());
    }
}
