/*
 * Shows a preview image for one volume panel theme and, when the apply button is pressed, stores
 * that theme's settings in shared preferences and rebuilds the panel. The theme arrives as an
 * integer "pos" in the launching intent. onCreate maps it to a webp asset under VolumeView, and
 * the apply listener maps the same integer to a background color and a "select" value. Both
 * mappings cover 0 to 26 and 41 to 49, so any other position shows no image and saves nothing.
 * After saving, the click handler asks Accessibility_Service to drop and rebuild its panel, turns
 * a slider setting off for some themes, shows a toast and closes the activity.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.services.Accessibility_Service;

import app.nativead.NativeAdHelper;
import prefs.SliderPrefs;
import themes.ThemeColorHelper;

/**
 * Its only state is the chosen position and the view it fills. Every choice is written, through
 * the static editor, to the prefs file named after the package.
 */
public class PreviewActivity extends AppCompatActivity {
    /**
     * Target for the Glide image load; it stays empty when the position has no matching branch.
     */
    public ImageView previewImage;
    /**
     * Theme index read once from the intent and read again by the apply listener, so the preview
     * and the saved values always follow the same number.
     */
    public int selectedPosition;
    /**
     * Static, so every instance shares one editor. Each onCreate replaces it with a fresh editor
     * for the same file, and the apply listener writes through whichever editor was assigned last.
     */
    public static SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        // Opens the prefs file named after the package in private mode. Only the apply listener
        // commits through this editor, so nothing is written until apply is pressed.
        editor = getSharedPreferences(getPackageName(), MODE_PRIVATE).edit();
        // A missing extra falls back to 0, which previews theme_1 and, on apply, saves the first
        // theme.
        selectedPosition = getIntent().getIntExtra("pos",0);
        previewImage = findViewById(R.id.layselected);
        // Positions 0 to 25 map to an asset one number higher, so position 0 loads theme_1.webp
        // and position 25 loads theme_26.webp. Glide loads the asset asynchronously into the
        // ImageView, so the image may appear after onCreate returns.
        if (selectedPosition == 0) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_1.webp").into(previewImage);
        } else if (selectedPosition == 1) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_2.webp").into(previewImage);
        } else if (selectedPosition == 2) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_3.webp").into(previewImage);
        } else if (selectedPosition == 3) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_4.webp").into(previewImage);
        } else if (selectedPosition == 4) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_5.webp").into(previewImage);
        } else if (selectedPosition == 5) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_6.webp").into(previewImage);
        } else if (selectedPosition == 6) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_7.webp").into(previewImage);
        } else if (selectedPosition == 7) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_8.webp").into(previewImage);
        } else if (selectedPosition == 8) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_9.webp").into(previewImage);
        } else if (selectedPosition == 9) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_10.webp").into(previewImage);
        } else if (selectedPosition == 10) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_11.webp").into(previewImage);
        } else if (selectedPosition == 11) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_12.webp").into(previewImage);
        } else if (selectedPosition == 12) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_13.webp").into(previewImage);
        } else if (selectedPosition == 13) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_14.webp").into(previewImage);
        } else if (selectedPosition == 14) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_15.webp").into(previewImage);
        } else if (selectedPosition == 15) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_16.webp").into(previewImage);
        } else if (selectedPosition == 16) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_17.webp").into(previewImage);
        } else if (selectedPosition == 17) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_18.webp").into(previewImage);
        } else if (selectedPosition == 18) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_19.webp").into(previewImage);
        } else if (selectedPosition == 19) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_20.webp").into(previewImage);
        } else if (selectedPosition == 20) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_21.webp").into(previewImage);
        } else if (selectedPosition == 21) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_22.webp").into(previewImage);
        } else if (selectedPosition == 22) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_23.webp").into(previewImage);
        } else if (selectedPosition == 23) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_24.webp").into(previewImage);
        }else if (selectedPosition == 24) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_25.webp").into(previewImage);
        }else if (selectedPosition == 25) {
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_26.webp").into(previewImage);
        }
        else if (selectedPosition == 41){
            // From 41 to 49 the asset number equals the position, so 41 loads theme_41.webp.
            // Positions 27 to 40, anything above 49 and anything below 0 match no branch and leave
            // the image blank.
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_41.webp").into(this.previewImage);
        }
        else if (selectedPosition == 42){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_42.webp").into(this.previewImage);
        }
        else if (selectedPosition == 43){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_43.webp").into(this.previewImage);
        }
        else if (selectedPosition == 44){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_44.webp").into(this.previewImage);
        }
        else if (selectedPosition == 45){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_45.webp").into(this.previewImage);
        }
        else if (selectedPosition == 46){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_46.webp").into(this.previewImage);
        }
        else if (selectedPosition == 47){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_47.webp").into(this.previewImage);
        }
        else if (selectedPosition == 48){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_48.webp").into(this.previewImage);
        }
        else if (selectedPosition == 49){
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_49.webp").into(this.previewImage);
        }
        else if(selectedPosition== 26){
            // Position 26 is tested last but follows the plus-one rule of the first block, loading
            // theme_27.webp. Every branch compares a distinct value, so the order of the tests
            // changes nothing.
            Glide.with(this).asDrawable().load("file:///android_asset/VolumeView/theme_27.webp").into(this.previewImage);
        }
        // Fills the native ad containers in this layout; it runs for every position, including
        // those with no preview image.
        NativeAdHelper.showLayoutNativeBanner(this, findViewById(R.id.framLarge), findViewById(R.id.rlNative));
        // The apply handler repeats the position dispatch of onCreate but picks a background color
        // instead of an image. Each matching branch writes bg_color first, then select, then
        // commits both in one synchronous commit call whose boolean result is not checked.
        findViewById(R.id.apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unknown positions skip saving and the panel rebuild
                applyTheme: {
                    // The color passed here is a resource id. ThemeColorHelper.putColor is handed
                    // the editor and the key bg_color, so the stored value comes from that helper,
                    // not from this class.
                    if (selectedPosition== 0){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        // select holds the raw position, not the asset number, so position 0 saves
                        // select 0 even though its preview file is theme_1.
                        editor.putInt("select",0);
                        editor.commit();
                    }
                    else if (selectedPosition== 1){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        // The branches differ only in the color and the select value. A new theme
                        // needs a branch here and a matching image branch in onCreate, or apply
                        // skips it and the preview stays blank.
                        editor.putInt("select",1);
                        editor.commit();
                    }
                    else if (selectedPosition== 2){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",2);
                        editor.commit();
                    }
                    else if (selectedPosition== 3){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",3);
                        editor.commit();
                    }
                    else if (selectedPosition== 4){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",4);
                        editor.commit();
                    }
                    else if (selectedPosition== 5){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",5);
                        editor.commit();
                    }
                    else if (selectedPosition== 6){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",6);
                        editor.commit();
                    }
                    else if (selectedPosition== 7){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",7);
                        editor.commit();
                    }
                    else if (selectedPosition== 8){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",8);
                        editor.commit();
                    }
                    else if (selectedPosition== 9){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",9);
                        editor.commit();
                    }
                    else if (selectedPosition== 10){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",10);
                        editor.commit();
                    }
                    else if (selectedPosition== 11){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",11);
                        editor.commit();
                    }
                    else if (selectedPosition== 12){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",12);
                        editor.commit();
                    }
                    else if (selectedPosition== 13){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",13);
                        editor.commit();
                    }
                    else if (selectedPosition== 14){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",14);
                        editor.commit();
                    }
                    else if (selectedPosition== 15){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",15);
                        editor.commit();
                    }
                    else if (selectedPosition== 16){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",16);
                        editor.commit();
                    }
                    else if (selectedPosition== 17){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",17);
                        editor.commit();
                    }
                    else if (selectedPosition== 18){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",18);
                        editor.commit();
                    }
                    else if (selectedPosition== 19){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",19);
                        editor.commit();
                    }
                    else if (selectedPosition== 20){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",20);
                        editor.commit();
                    }
                    else if (selectedPosition== 21){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",21);
                        editor.commit();
                    }
                    else if (selectedPosition== 22){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",22);
                        editor.commit();
                    }
                    else if (selectedPosition== 23){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",23);
                        editor.commit();
                    }
                    else if (selectedPosition== 24){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",24);
                        editor.commit();
                    }
                    else if (selectedPosition== 25){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.black, editor, "bg_color");
                        editor.putInt("select",25);
                        editor.commit();
                    }
                    else if(selectedPosition==41){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",41);
                        editor.commit();
                    }
                    else if(selectedPosition==42){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",42);
                        editor.commit();
                    }
                    else if(selectedPosition==43){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",43);
                        editor.commit();
                    }
                    else if(selectedPosition==44){
                        // Positions 44 and 45 skip the helper and store 0 directly under bg_color.
                        // They are the only branches that do not go through ThemeColorHelper.
                        editor.putInt("bg_color", 0);
                        editor.putInt("select",44);
                        editor.commit();
                    }
                    else if(selectedPosition==45){
                        editor.putInt("bg_color", 0);
                        editor.putInt("select",45);
                        editor.commit();
                    }
                    else if(selectedPosition==46){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",46);
                        editor.commit();
                    }
                    else if(selectedPosition==47){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",47);
                        editor.commit();
                    }
                    else if(selectedPosition==48){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",48);
                        editor.commit();
                    }
                    else if(selectedPosition==49){
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.white, editor, "bg_color");
                        editor.putInt("select",49);
                        editor.commit();
                    }
                    else if(selectedPosition==26){
                        // Position 26 is the only theme given the ipbgcard color rather than black
                        // or white.
                        ThemeColorHelper.putColor(PreviewActivity.this, R.color.ipbgcard, editor, "bg_color");
                        editor.putInt("select",26);
                        editor.commit();
                    }
                    else {
                        // Leaving the labeled block jumps past the try below. The code after the
                        // block still runs, so even an unmatched position ends with the toast and
                        // finish.
                        break applyTheme;
                    }
                    try {
                        // Runs only after commit has returned, so the prefs file already holds the
                        // new bg_color and select when the panel is rebuilt. The old panel is
                        // removed before a new one is built. If either static call throws, the
                        // exception is discarded and the handler goes on to the toast.
                        Accessibility_Service.removePanelFromWindow();
                        Accessibility_Service.buildPanel();
                    }catch (Exception ex){}
                }
                // Sits outside the labeled block, so it does not depend on the break, and all
                // seven positions listed (20 to 26) have branches above. For these themes
                // slider_Switch is set to off through SliderPrefs' own static editor, a separate
                // editor and commit from the theme values.
                if (selectedPosition==26||selectedPosition==20||selectedPosition==21||selectedPosition==22||selectedPosition==23||selectedPosition==24||selectedPosition==25) {
                    SliderPrefs.editor.putString("slider_Switch", "off");
                    SliderPrefs.editor.commit();
                }
                // Shown for every position, including unmatched ones that saved nothing.
                Toast.makeText(PreviewActivity.this,"Applied...",Toast.LENGTH_SHORT).show();
                // Closes the preview whether or not anything was saved or the panel rebuild
                // succeeded.
                finish();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // Back only closes the activity. Nothing is saved, because writes happen only in the apply
        // handler.
        finish();
    }
}
