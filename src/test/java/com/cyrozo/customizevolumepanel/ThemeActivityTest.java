/*
 * Robolectric tests that click ThemeActivity's tab, orientation and theme views and check the
 * outcome: shown asserts which of four layouts are visible, and tap clicks one itemImage view
 * under a recycler and returns the pos extra of the PreviewActivity intent that the click started.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cyrozo.customizevolumepanel.acitivity.PreviewActivity;
import com.cyrozo.customizevolumepanel.acitivity.ThemeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own created, started
     * and resumed activity.
     */
    ThemeActivity a = Robolectric.buildActivity(ThemeActivity.class).setup().get();

    /**
     * Walks in pre-order, parents before children and children in index order, so the collected
     * list follows layout order.
     */
    static void items(View v, List<View> out) {
        if (v.getId() == R.id.itemImage) out.add(v);
        if (v instanceof ViewGroup g) for (int i = 0; i < g.getChildCount(); i++) items(g.getChildAt(i), out);
    }

    int tap(int recycler, int index) {
        List<View> list = new ArrayList<>();
        items(a.findViewById(recycler), list);
        list.get(index).performClick();
        // getNextStartedActivity removes the intent it returns, so each tap reads only the
        // activity its own click started; pos is -1 when the extra is absent.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), i.getComponent().getClassName());
        return i.getIntExtra("pos", -1);
    }

    void shown(int... ids) {
        int[] all = {R.id.lay_normal, R.id.lay_feature_ver, R.id.lay_feature_hori, R.id.few_lay};
        for (int id : all) {
            boolean on = false;
            for (int s : ids) on |= s == id;
            // Each of the four layouts not in ids must be GONE; INVISIBLE would fail this check.
            assertEquals(on ? View.VISIBLE : View.GONE, a.findViewById(id).getVisibility());
        }
    }

    @Test
    public void tabsAndOrientationSwitchWhatIsShown() {
        shown(R.id.lay_normal);
        a.findViewById(R.id.feature).performClick();
        shown(R.id.lay_feature_ver, R.id.few_lay);
        a.findViewById(R.id.hori).performClick();
        shown(R.id.lay_feature_hori, R.id.few_lay);
        a.findViewById(R.id.feature).performClick();
        shown(R.id.lay_feature_hori, R.id.few_lay);
        a.findViewById(R.id.verti).performClick();
        shown(R.id.lay_feature_ver, R.id.few_lay);
        a.findViewById(R.id.hori).performClick();
        // After passing through the normal tab, feature opens vertical again, although hori was
        // the last orientation chosen.
        a.findViewById(R.id.normal).performClick();
        shown(R.id.lay_normal);
        a.findViewById(R.id.feature).performClick();
        shown(R.id.lay_feature_ver, R.id.few_lay);
    }

    @Test
    public void tapOpensPreviewAtItsTheme() {
        assertEquals(0, tap(R.id.recyclerView, 0));
        assertEquals(19, tap(R.id.recyclerView, 19));
        // Index 0 gives 26 while indices 1 and 6 give 20 and 25, so theme 26 comes first and
        // themes 20 onward follow it.
        assertEquals(26, tap(R.id.recyclerView_hori, 0));
        assertEquals(20, tap(R.id.recyclerView_hori, 1));
        assertEquals(25, tap(R.id.recyclerView_hori, 6));
        assertEquals(41, tap(R.id.recyclerViewNormal, 0));
        assertEquals(49, tap(R.id.recyclerViewNormal, 8));
    }
}
