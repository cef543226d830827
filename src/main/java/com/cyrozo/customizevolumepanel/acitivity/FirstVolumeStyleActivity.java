/*
 * Shows a start screen whose button runs the shared InterstitialHelper with a
 * FirstVolumeStyleCallback bound to this activity. It also fills the framLarge and rlNative views
 * with a layout native banner. Back opens ExitActivity instead of closing the screen.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrozo.customizevolumepanel.R;

import app.nativead.NativeAdHelper;

import ads.InterstitialHelper;

import helpers.FirstVolumeStyleCallback;

public class FirstVolumeStyleActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_volume_style);

        findViewById(R.id.startFirstVolumeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialHelper.getInstance().showAd(FirstVolumeStyleActivity.this,
                        new FirstVolumeStyleCallback(FirstVolumeStyleActivity.this));
            }
        });
        FrameLayout frAdBanner = findViewById(R.id.framLarge);
        RelativeLayout cardBanner = findViewById(R.id.rlNative);
        NativeAdHelper.showLayoutNativeBanner(this,frAdBanner,cardBanner);
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays on the back stack beneath
        // ExitActivity.
        startActivity(new Intent(FirstVolumeStyleActivity.this,ExitActivity.class));
    }


}
