/*
 * Home screen whose start button shows an interstitial. It passes PanelReadyCallback when both the
 * accessibility and overlay flags read from SliderPrefs are true, and MainStartCallback otherwise.
 * onResume re-reads those flags, so returning from system settings changes which callback the next
 * tap uses. The rate, privacy and share buttons open outside activities and share one
 * lastClickTime debounce. Back routes on the app-details status, with "1" leading to ExitActivity.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import app.nativead.NativeAdHelper;

import ads.InterstitialHelper;

import prefs.SliderPrefs;

import helpers.MainStartCallback;
import helpers.PanelReadyCallback;

public class MainActivity extends AppCompatActivity {

    /**
     * Cached by onCreate and onResume; the start button reads these instead of querying again.
     */
    public boolean accessibilityEnabled, overlayEnabled;
    /**
     * Starts at construction time, so taps on rate, privacy or share within 1800 ms of the
     * activity being created are ignored.
     */
    public long lastClickTime = System.currentTimeMillis();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        accessibilityEnabled = SliderPrefs.isAccessibilityEnabled(MainActivity.this);
        overlayEnabled = SliderPrefs.isOverlayEnabled(MainActivity.this);

        // Constructed only for what its constructor does; the instance is not kept.
        new SliderPrefs(MainActivity.this);

        findViewById(R.id.startBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (accessibilityEnabled && overlayEnabled){
                    InterstitialHelper.getInstance().showAd(MainActivity.this,new PanelReadyCallback(MainActivity.this));
                }else {
                    InterstitialHelper.getInstance().showAd(MainActivity.this,new MainStartCallback(MainActivity.this));

                }
            }
        });
        FrameLayout frAdBanner = findViewById(R.id.framLarge);
        RelativeLayout cardBanner = findViewById(R.id.rlNative);
        NativeAdHelper.showLayoutNativeBanner(this,frAdBanner,cardBanner);

        findViewById(R.id.rateUS).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // One timestamp guards all three buttons. A rate tap at 1000 ms followed by a
                // share tap at 2500 ms is dropped (1500 < 1800), while a share tap at 2900 ms goes
                // through (1900).
                if (currentTime - lastClickTime < 1800) return;
                lastClickTime = currentTime;

                // If no activity handles the store link, the ActivityNotFoundException shows a
                // toast; any other exception is swallowed.
                try {

                    // Build the Google Play Store URL
                    String url = "https://play.google.com/store/apps/details?id=" + getPackageName();

                    // Create an intent to open the Play Store
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_SHORT).show();
                } catch (Exception e) {

                }

            }
        });

        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 1800) return;
                lastClickTime = currentTime;
                try {
                    // Opens the privacy link only when app details exist and the link is
                    // non-blank; every other path, including any exception, shows the same toast.
                    if (VolumeApplication.instance.getAppDetails()!=null) {

                        if (VolumeApplication.instance.getAppDetails().getPrivacyLink() != null
                                && !VolumeApplication.instance.getAppDetails().getPrivacyLink().trim().isEmpty()) {

                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    VolumeApplication.instance.getAppDetails().getPrivacyLink()));
                            browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                            // The browser package named here is tried first. If it is not
                            // installed, the package is cleared so any handler for the URL can
                            // open it, and a second failure falls through to the outer catch.
                            browserIntent.setPackage("com.android.chrome");
                            try {
                                startActivity(browserIntent);
                            } catch (ActivityNotFoundException ex) {
                                browserIntent.setPackage(null);
                                startActivity(browserIntent);
                            }
                        } else {
                            Toast.makeText(MainActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        Toast.makeText(MainActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "Unable to open", Toast.LENGTH_SHORT).show();
                }
            }
        });

        findViewById(R.id.shareApp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastClickTime < 1800) return;
                lastClickTime = currentTime;
                // Sends a plain-text ACTION_SEND carrying the store link straight to
                // startActivity, with no chooser and no catch around the call.
                Intent intentShare = new Intent();
                intentShare.setAction(Intent.ACTION_SEND);
                String msg = "Hey check out our app at: https://play.google.com/store/apps/details?id=" + getPackageName();
                intentShare.putExtra(Intent.EXTRA_TEXT, msg);
                intentShare.setType("text/plain");
                startActivity(intentShare);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the cached flags each time the screen returns to the foreground, such as after
        // visiting permission settings.
        accessibilityEnabled = SliderPrefs.isAccessibilityEnabled(MainActivity.this);
        overlayEnabled = SliderPrefs.isOverlayEnabled(MainActivity.this);
    }

    @Override
    public void onBackPressed() {
        Intent intent;

        // Null details or an empty status opens ExitActivity, as does a status of "1" compared
        // case-insensitively; any other non-empty status finishes this screen.
        if (VolumeApplication.instance.getAppDetails()!=null){
            if (VolumeApplication.instance.getAppDetails().getStatus()!=null && !TextUtils.isEmpty(VolumeApplication.instance.getAppDetails().getStatus())){
                String status = VolumeApplication.instance.getAppDetails().getStatus();
                if (status.equalsIgnoreCase("1")){
                    intent = new Intent(MainActivity.this, ExitActivity.class);
                    startActivity(intent);
                    return;
                }
                finish();
            }else {
                intent = new Intent(MainActivity.this, ExitActivity.class);
                startActivity(intent);
            }
        }else {
            intent = new Intent(MainActivity.this, ExitActivity.class);
            startActivity(intent);
        }

    }


}
