/*
 * Builds a theme picker screen with two tabs. The normal tab shows a two-column grid of named
 * theme icons. The featured tab has a bar, few_lay, that switches between a vertical layout and a
 * horizontal one. All data is fixed in onCreate: nine drawables with matching names, twenty
 * preview asset URLs and seven featured asset URLs, each handed to its own adapter. The tab and
 * layout buttons only change icons, backgrounds and visibility. The fields normalSelected and
 * orientation remember the current tab and layout, and onResume asks all three adapters to rebind.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyrozo.customizevolumepanel.R;

import app.nativead.HorizontalThemeAdapter;
import app.nativead.ThemeIconAdapter;
import app.nativead.ThemePreviewAdapter;
import ads.AdBannerManager;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity {
    /**
     * Static, so it is shared by every instance; it is reassigned on each onCreate.
     */
    public static SharedPreferences preferences;
    public RecyclerView themeGrid;
    /**
     * Preview asset URLs for themeGrid, filled with twenty entries in onCreate.
     */
    public ArrayList<String> themeUrls = new ArrayList<>();
    /**
     * Asset URLs for horizontalRecycler, filled with seven entries in onCreate.
     */
    public ArrayList<String> featuredUrls = new ArrayList<>();
    /**
     * Parallel to themeNames: index i of both lists describes the same theme, so both are passed
     * together to ThemeIconAdapter and must keep the same order and length.
     */
    public ArrayList<Drawable> themeDrawables = new ArrayList<>();
    public ArrayList<String> themeNames = new ArrayList<>();
    public RecyclerView normalRecycler;
    public RecyclerView horizontalRecycler;
    public ThemePreviewAdapter themePreviewAdapter;
    public HorizontalThemeAdapter horizontalThemeAdapter;
    public ThemeIconAdapter themeIconAdapter;
    /**
     * Either "ver" or "hor". It records the featured layout last chosen, which the feature tab
     * reads when it is not coming from the normal tab.
     */
    public String orientation = "ver";
    /**
     * True while the normal tab is shown. It starts true because the normal layout is the one set
     * up first.
     */
    public boolean normalSelected = true;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_theme);

        // Mode 0 is MODE_PRIVATE; the file name is the app's package name.
        preferences = getSharedPreferences(getPackageName(), 0);
        preferences.edit();
        horizontalRecycler = findViewById(R.id.recyclerView_hori);
        themeGrid = findViewById(R.id.recyclerView);
        normalRecycler = findViewById(R.id.recyclerViewNormal);
        // Both grids use two columns. horizontalRecycler gets a vertical LinearLayoutManager, so
        // its items stack in one column.
        themeGrid.setLayoutManager(new GridLayoutManager(this, 2));
        normalRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        horizontalRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        FrameLayout admobBanner = findViewById(R.id.admobBanner);
        RelativeLayout cardBAnner = findViewById(R.id.cardBAnner);
        // Hands both banner containers to the singleton banner manager; what it fills them with is
        // decided there.
        AdBannerManager.getInstance().showBanner(this, admobBanner, cardBAnner);
        // The order here must match the themeNames entries below, for example drawable 4 (ios)
        // with the name "IOS".
        themeDrawables.add(getResources().getDrawable(R.drawable.android_10));
        themeDrawables.add(getResources().getDrawable(R.drawable.android_10_alt));
        themeDrawables.add(getResources().getDrawable(R.drawable.color_os));
        themeDrawables.add(getResources().getDrawable(R.drawable.emui));
        themeDrawables.add(getResources().getDrawable(R.drawable.ios));
        themeDrawables.add(getResources().getDrawable(R.drawable.miui));
        themeDrawables.add(getResources().getDrawable(R.drawable.one_ui));
        themeDrawables.add(getResources().getDrawable(R.drawable.paranoid));
        themeDrawables.add(getResources().getDrawable(R.drawable.realme_ui));
        themeNames.add("Android 10");
        themeNames.add("Android 10 Alt");
        themeNames.add("ColorOs");
        themeNames.add("EMUI");
        themeNames.add("IOS");
        themeNames.add("MIUI");
        themeNames.add("OneUI");
        themeNames.add("Paranoid");
        themeNames.add("RealmeUI");
            // Clearing first keeps the list at exactly twenty entries, even if the same list
            // object were filled again.
            themeUrls.clear();
            themeUrls.add("file:///android_asset/VolumeView/theme_1.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_2.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_3.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_4.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_5.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_6.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_7.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_8.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_9.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_10.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_11.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_12.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_13.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_14.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_15.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_16.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_17.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_18.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_19.webp");
            themeUrls.add("file:///android_asset/VolumeView/theme_20.webp");
        // Seven featured entries, with theme_27 placed first and then theme_21 through theme_26.
        featuredUrls.clear();
            featuredUrls.add("file:///android_asset/VolumeView/theme_27.webp");
            featuredUrls.add("file:///android_asset/VolumeView/theme_21.webp");
            featuredUrls.add("file:///android_asset/VolumeView/theme_22.webp");
            featuredUrls.add("file:///android_asset/VolumeView/theme_23.webp");
            featuredUrls.add("file:///android_asset/VolumeView/theme_24.webp");
            featuredUrls.add("file:///android_asset/VolumeView/theme_25.webp");
            featuredUrls.add("file:///android_asset/VolumeView/theme_26.webp");
            int select = preferences.getInt("select", 0);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ThemeActivity.this.onBackPressed();
            }
        });

        themeIconAdapter = new ThemeIconAdapter(this, themeNames, themeDrawables);
        normalRecycler.setAdapter(themeIconAdapter);
        // Shows lay_normal and hides both featured layouts and the orientation bar. Setting
        // normalSelected here makes the next feature tap reset to the vertical layout.
        findViewById(R.id.normal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                normalSelected = true;
                Glide.with(ThemeActivity.this).load(R.drawable.nor_selected).into((ImageView) findViewById(R.id.normal));
                Glide.with(ThemeActivity.this).load(R.drawable.featued).into((ImageView) findViewById(R.id.feature));
                findViewById(R.id.lay_feature_hori).setVisibility(View.GONE);

              findViewById(R.id.lay_normal).setVisibility(View.VISIBLE);
                findViewById(R.id.lay_feature_ver).setVisibility(View.GONE);
                findViewById(R.id.few_lay).setVisibility(View.GONE);
            }
        });

        themePreviewAdapter = new ThemePreviewAdapter(this, themeUrls);
        themeGrid.setAdapter(themePreviewAdapter);
        findViewById(R.id.feature).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resource ids are boxed so Glide's load(Integer) overload treats them as drawable
                // resources.
                Integer horizontalIcon = R.drawable.horizontal;
                Integer verticalSelectedIcon = R.drawable.vertical_select;
                // Coming from the normal tab always opens the vertical list; otherwise the last chosen orientation is restored
                if (normalSelected) {
                    orientation = "ver";
                    Glide.with(ThemeActivity.this).load(verticalSelectedIcon).into(findViewById(R.id.verti));
                    findViewById(R.id.verti).setBackground(getResources().getDrawable(R.drawable.rectangle_49));
                    Glide.with(ThemeActivity.this).load(horizontalIcon).into(findViewById(R.id.hori));
                    findViewById(R.id.hori).setBackground(null);
                    findViewById(R.id.lay_feature_hori).setVisibility(View.GONE);
                    findViewById(R.id.lay_feature_ver).setVisibility(View.VISIBLE);
                } else if (orientation.equals("ver")) {
                    Glide.with(ThemeActivity.this).load(verticalSelectedIcon).into(findViewById(R.id.verti));
                    findViewById(R.id.verti).setBackground(getResources().getDrawable(R.drawable.rectangle_49));
                    Glide.with(ThemeActivity.this).load(horizontalIcon).into(findViewById(R.id.hori));
                    findViewById(R.id.hori).setBackground(null);
                    findViewById(R.id.lay_feature_hori).setVisibility(View.GONE);
                    findViewById(R.id.lay_feature_ver).setVisibility(View.VISIBLE);
                } else {
                    // Reached only when orientation is "hor" while already off the normal tab. It
                    // mirrors the hori button handler but leaves orientation unchanged.
                    Glide.with(ThemeActivity.this).load(R.drawable.horizontal_select).into((ImageView) findViewById(R.id.hori));
                    findViewById(R.id.hori).setBackground(getResources().getDrawable(R.drawable.rectangle_49));
                    Glide.with(ThemeActivity.this).load(R.drawable.vertical).into((ImageView) findViewById(R.id.verti));
                    findViewById(R.id.verti).setBackground(null);
                    findViewById(R.id.lay_feature_hori).setVisibility(View.VISIBLE);
                    findViewById(R.id.lay_feature_ver).setVisibility(View.GONE);
                }
                // These steps run after every branch above. normalSelected is cleared last, so the
                // branch choice used the tab that was showing before this tap. For example, pick
                // horizontal, tap normal, then tap feature: normalSelected is true, so the layout
                // comes back vertical.
                Glide.with(ThemeActivity.this).load(R.drawable.normal).into((ImageView) findViewById(R.id.normal));
                Glide.with(ThemeActivity.this).load(R.drawable.featued_selected).into((ImageView) findViewById(R.id.feature));
                findViewById(R.id.lay_normal).setVisibility(View.GONE);
                findViewById(R.id.few_lay).setVisibility(View.VISIBLE);
                normalSelected = false;
            }
        });

        horizontalThemeAdapter = new HorizontalThemeAdapter(this, featuredUrls);
        horizontalRecycler.setAdapter(horizontalThemeAdapter);

        // Switches the featured area to the horizontal layout and records "hor". A later feature
        // tap, made without visiting the normal tab, then restores that layout.
        findViewById(R.id.hori).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(ThemeActivity.this).load(R.drawable.horizontal_select).into((ImageView) findViewById(R.id.hori));
                findViewById(R.id.hori).setBackground(getResources().getDrawable(R.drawable.rectangle_49));
                Glide.with(ThemeActivity.this).load(R.drawable.vertical).into((ImageView) findViewById(R.id.verti));
                findViewById(R.id.verti).setBackground(null);
                findViewById(R.id.lay_feature_hori).setVisibility(View.VISIBLE);
                findViewById(R.id.lay_feature_ver).setVisibility(View.GONE);
                orientation = "hor";
            }
        });
            // Replaces the earlier preview adapter with a new one over the same themeUrls list.
            // onResume later notifies this second instance.
            themePreviewAdapter = new ThemePreviewAdapter(this, themeUrls);
            themeGrid.setAdapter(themePreviewAdapter);

        // Opposite of the hori handler: it shows lay_feature_ver and stores "ver" in orientation.
        findViewById(R.id.verti).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Glide.with(ThemeActivity.this).load(R.drawable.vertical_select).into((ImageView) findViewById(R.id.verti));
                findViewById(R.id.verti).setBackground(getResources().getDrawable(R.drawable.rectangle_49));
                Glide.with(ThemeActivity.this).load(R.drawable.horizontal).into((ImageView) findViewById(R.id.hori));
                findViewById(R.id.hori).setBackground(null);
                findViewById(R.id.lay_feature_hori).setVisibility(View.GONE);
                findViewById(R.id.lay_feature_ver).setVisibility(View.VISIBLE);
                orientation = "ver";
            }
        });
    }

    /**
     * Rebinds every row of all three lists each time the activity returns to the foreground. It
     * relies on onCreate having created all three adapters first.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.themePreviewAdapter.notifyDataSetChanged();
        this.horizontalThemeAdapter.notifyDataSetChanged();
        this.themeIconAdapter.notifyDataSetChanged();
    }

    /**
     * Finishes this activity directly. The back view's listener also routes here, so both exits
     * behave the same.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

}
