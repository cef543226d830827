/*
 * Start screen that runs an interstitial with a LetsStartCallback when its button is tapped and
 * shows a custom native banner in framSmall and rlBanner. Back routes on the status string held in
 * the application's app details.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import app.nativead.NativeAdHelper;

import ads.InterstitialHelper;

import helpers.LetsStartCallback;

public class LetsStartActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lets_start);

        findViewById(R.id.startFirstVolumeButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InterstitialHelper.getInstance().showAd(LetsStartActivity.this,
                        new LetsStartCallback(LetsStartActivity.this));
            }
        });

        FrameLayout frAdBanner = findViewById(R.id.framSmall);
        RelativeLayout cardBanner = findViewById(R.id.rlBanner);
        NativeAdHelper.showCustomNativeBanner(this,frAdBanner,cardBanner);
    }

    @Override
    public void onBackPressed() {

        Intent intent;

        // Missing app details, or a null or empty status, opens ExitActivity; a status of "2",
        // compared case-insensitively, also opens ExitActivity; any other non-empty status just
        // finishes this screen.
        if (VolumeApplication.instance.getAppDetails()!=null){
            if (VolumeApplication.instance.getAppDetails().getStatus()!=null && !TextUtils.isEmpty(VolumeApplication.instance.getAppDetails().getStatus())){
                String status = VolumeApplication.instance.getAppDetails().getStatus();
                if (status.equalsIgnoreCase("2")){
                    intent = new Intent(LetsStartActivity.this, ExitActivity.class);
                    startActivity(intent);
                    // Returning here keeps the finish call below from running, so this screen
                    // stays under ExitActivity.
                    return;
                }
                finish();
            }else {
                intent = new Intent(LetsStartActivity.this, ExitActivity.class);
                startActivity(intent);
            }
        }else {
            intent = new Intent(LetsStartActivity.this, ExitActivity.class);
            startActivity(intent);
        }


    }

}
