/*
 * Robolectric tests for the blacklist screen. Four packages are installed before each test: three
 * user apps and one system app. Tests then read the cards out of the activity's appList and check
 * their labels, icon colours and background colours. Taps on a card are checked against the JSON
 * array stored under "blacklist", the list the accessibility service reads.
 */
package com.cyrozo.customizevolumepanel;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.customizevolumepanel.acitivity.BlockActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlockActivityTest {
    Application app = RuntimeEnvironment.getApplication();
    // The list the accessibility service reads.
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Each icon is a ColorDrawable whose colour equals the label's length, so a card's icon shows
     * which app it belongs to: "Beta" gives 4.
     */
    void install(String pkg, String label, int flags) {
        PackageInfo p = new PackageInfo();
        p.packageName = pkg;
        p.applicationInfo = new ApplicationInfo();
        p.applicationInfo.packageName = pkg;
        p.applicationInfo.nonLocalizedLabel = label;
        p.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(p);
        shadowOf(app.getPackageManager()).setApplicationIcon(pkg, new ColorDrawable(label.length()));
    }

    @Before
    public void apps() {
        // Runs AsyncTask work inline, so the list is already filled when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        install("com.example.zeta", "Zeta", 0);
        install("com.example.alpha", "alpha", 0);
        install("com.example.beta", "Beta", 0);
        install("com.example.system", "System app", ApplicationInfo.FLAG_SYSTEM);
    }

    void cards(View v, List<View> out) {
        // Collects every view with the cardBg id in tree order, without looking inside a card, so
        // the list order matches the screen order.
        if (v.getId() == R.id.cardBg) out.add(v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
            cards(((ViewGroup) v).getChildAt(i), out);
    }

    List<View> cards(BlockActivity a) {
        List<View> out = new ArrayList<>();
        cards(a.appList, out);
        return out;
    }

    String name(View card) {
        return ((TextView) card.findViewById(R.id.package1)).getText().toString();
    }

    int colour(View card) {
        return ((ColorDrawable) card.getBackground()).getColor();
    }

    @Test
    public void listsInstalledUserAppsSortedByName() {
        BlockActivity a = Robolectric.buildActivity(BlockActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (View c : cards(a)) names.add(name(c));
        // The system-flagged app is left out, and the sort ignores case: a case-sensitive sort
        // would put "alpha" after "Zeta", because lower-case letters sort after upper-case ones.
        assertEquals(List.of("alpha", "Beta", "Zeta"), names);
        ImageView icon = cards(a).get(1).findViewById(R.id.logoimg);
        // Card 1 is Beta, whose icon colour is its label length, 4.
        assertEquals(4, ((ColorDrawable) icon.getDrawable()).getColor());
        assertFalse(a.loadingDialog.isShowing());
    }

    @Test
    public void tapAddsOrRemovesThePackageInTheStoredBlacklist() {
        // Zeta is already blocked when the screen opens, so its card (index 2) starts in the block
        // colour.
        prefs.edit().putString("blacklist", "[\"com.example.zeta\"]").commit();
        BlockActivity a = Robolectric.buildActivity(BlockActivity.class).setup().get();
        int blocked = app.getColor(R.color.card_block_select);
        assertEquals(blocked, colour(cards(a).get(2)));
        assertEquals(app.getColor(R.color.white), colour(cards(a).get(0)));

        cards(a).get(0).performClick();
        // Blocking a package appends it to the end of the stored array.
        assertEquals("[\"com.example.zeta\",\"com.example.alpha\"]", prefs.getString("blacklist", null));
        assertEquals(blocked, colour(cards(a).get(0)));
        cards(a).get(2).performClick();
        // Tapping a blocked card removes only that package from the array and turns the card white
        // again.
        assertEquals("[\"com.example.alpha\"]", prefs.getString("blacklist", null));
        assertEquals(app.getColor(R.color.white), colour(cards(a).get(2)));
    }
}
