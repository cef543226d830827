/*
 * Plays a bundled video full-screen in portrait while it checks connectivity, requests remote app
 * settings and posts a 13000 ms timeout that moves on to the next screen. The request result is
 * stored on the application object and passed to applyAdSettings. That method either starts
 * app-open or interstitial ad work when ads are switched on, or routes straight away when they are
 * not. routeToNextScreen picks the next activity from the remote screen level and from the
 * accessibility and overlay permission state, then finishes the splash. Without a network, a
 * non-cancelable dialog offers quit or retry, and retry restarts the fetch and the timeout.
 * VolumeApplication.showAds stays false while waiting and turns true when leaving or cancelling,
 * and the shared handler and timeoutRunnable are cleared before each reschedule and on destroy.
 */
package com.cyrozo.customizevolumepanel.acitivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import ads.ApiClient;
import ads.AppResponse;
import ads.InterstitialHelper;

import app.settings.listeners.AdManager;

import com.cyrozo.customizevolumepanel.BaseActivityVC;
import com.cyrozo.customizevolumepanel.OtherHelp.ModelAppVolume;
import com.cyrozo.customizevolumepanel.OtherHelp.ThemeInterfaceApi;
import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import app.nativead.NativeAdHelper;

import prefs.SliderPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivityVC {

    /**
     * Read from the static VolumeApplication.instance when this activity object is constructed;
     * applyAdSettings calls createAdManager on it.
     */
    public VolumeApplication application = VolumeApplication.instance;
    public boolean accessibilityPermitted;
    public boolean overlayPermitted;
    /**
     * Delay before timeoutRunnable fires; it is boxed to a Long only for postDelayed.
     */
    public int splashDelayMillis = 13000;
    /**
     * Starts at construction time, so Retry ignores taps in the first 1200 ms after the activity
     * is created, as well as taps within 1200 ms of each other.
     */
    public long lastClickTime = System.currentTimeMillis();
    public Runnable timeoutRunnable;
    public Handler handler;
    public Dialog noInternetDialog;
    /**
     * Static, so it outlives this instance: initializeApp does its ad preloading at most once per
     * process, even if the splash is opened again.
     */
    public static boolean started = false;
    /**
     * Set in onCreate to the most recent splash instance.
     */
    public static SplashActivity instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Ad display is held off and the ad helpers' first-load flags are cleared before the base
        // onCreate runs.
        VolumeApplication.showAds = false;
        AdManager.firstLaunch = false;
        InterstitialHelper.flagFromWithoutSplashBig = false;
        NativeAdHelper.firstLoad = false;

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Builds an android.resource URI that points at the raw video resource, so VideoView can
        // play it from the APK.
        String s = "android.resource://" + getPackageName() + "/" + R.raw.volumevi;
        VideoView videoView = findViewById(R.id.videoView);
        videoView.setVideoURI(Uri.parse(s));
        videoView.start();

        instance = this;

        // With a network, the fetch and the timeout run side by side; whichever path reaches
        // routeToNextScreen first also removes the pending timeout.
        if (isNetworkAvailable()) {
            fetchAppConfig();
            scheduleLaunch();
        } else {
            showNoInternetDialog();
        }
    }

    /**
     * Left empty, so the back key does nothing while the splash waits.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Called only from the timeout runnable, just before routing; the static started flag limits
     * it to one run.
     */
    public void initializeApp() {
        if (!started) {
            started = true;
            InterstitialHelper.flagFromWithoutSplashBig = false;
            NativeAdHelper.firstLoad = false;
            NativeAdHelper.preloadFirstAd(this);
            InterstitialHelper.getInstance().loadAd(this);

            NativeAdHelper.preloadSecondAd(this);
            ModelAppVolume modelAppVolume = VolumeApplication.instance.getAppDetails();
            if (modelAppVolume != null && modelAppVolume.getSplashAdId() != null && TextUtils.isEmpty(modelAppVolume.getSplashAdId())) {
                InterstitialHelper.getInstance().loadAd(this);
            } else if (modelAppVolume != null && modelAppVolume.getInterClickCount() != null && !TextUtils.isEmpty(modelAppVolume.getInterClickCount())) {
                try {
                    if (Integer.valueOf(modelAppVolume.getInterClickCount()) <= 1) {
                        InterstitialHelper.getInstance().loadAd(this);
                    }
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Builds a new dialog on each call and stores it in noInternetDialog, replacing any earlier
     * reference.
     */
    public void showNoInternetDialog() {
        noInternetDialog = new Dialog(this);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noInternetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noInternetDialog.setContentView(R.layout.hdcd_dialog_net);
        // Back presses and outside taps cannot close it; only Quit or a Retry that finds a network
        // dismisses it.
        noInternetDialog.setCancelable(false);

        Window window = noInternetDialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Dims the splash behind the dialog by a factor of 0.82.
        window.setDimAmount(0.82f);
        window.setAttributes(wlp);

        TextView cancel = noInternetDialog.findViewById(R.id.clickQuit);
        TextView done = noInternetDialog.findViewById(R.id.clickRetry);

        try {
            // Stops the pending timeout while the dialog is up; when this runs from onCreate no
            // handler exists yet, and the exception that follows is swallowed.
            handler.removeCallbacks(timeoutRunnable);
        } catch (Exception ignored) {
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noInternetDialog.dismiss();
                // finishAffinity closes this activity and the ones below it in the same task, so
                // Quit leaves the app instead of returning to an earlier screen.
                finishAffinity();
            }
        });

        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                long now = System.currentTimeMillis();
                // Debounce: a tap within 1200 ms of the last accepted one is dropped; for example,
                // taps at t=5000 and t=5800 ms run the check only once.
                if (now - lastClickTime < 1200L) return;
                lastClickTime = now;

                try {
                    handler.removeCallbacks(timeoutRunnable);
                } catch (Exception ignored) {
                }

                // The network is checked again on each accepted tap; on success the same fetch and
                // timeout as in onCreate start over, otherwise only a toast appears and the dialog
                // stays.
                if (isNetworkAvailable()) {
                    VolumeApplication.showAds = false;
                    dismissNoInternetDialog();
                    fetchAppConfig();
                    scheduleLaunch();
                } else {
                    Toast.makeText(SplashActivity.this, "Check your internet connection!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        try {
            // Skips showing when the activity is finishing, because a dialog cannot attach to a
            // window that is going away; any other window error is swallowed.
            if (!isFinishing()) {
                noInternetDialog.show();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the active network's NetworkInfo, and a connecting network counts as available; a
     * missing network or any exception gives false.
     */
    public final boolean isNetworkAvailable() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        return connected;
    }

    /**
     * Cancels the pending timeout, closes the dialog and turns ad display back on; it does not
     * route to another screen itself.
     */
    public void cancelPendingLaunch() {
        VolumeApplication.showAds = true;
        try {
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception ignored) {
        }

        dismissNoInternetDialog();
    }

    /**
     * Asynchronous request for this package's remote settings; success, an HTTP error and a
     * network failure each end in applyAdSettings, so ad setup does not depend on a good response.
     */
    public void fetchAppConfig() {
        try {
            InterstitialHelper.getInstance();
            ApiClient
                    .getClient()
                    .create(ThemeInterfaceApi.class)
                    .getAll(getPackageName())
                    .enqueue(new Callback<AppResponse>() {
                        @Override
                        public void onResponse(Call<AppResponse> call, Response<AppResponse> response) {
                            if (response.isSuccessful()) {
                                // Only a successful response stores new app details and the ad
                                // list; after an error, applyAdSettings reads whatever details
                                // were stored earlier, if any.
                                VolumeApplication.instance.setAppDetails(response.body().getAppDetails());
                                applyAdSettings(SplashActivity.this);
                                VolumeApplication.instance.adsModelListDetails(response.body().getAdsDetails());
                            } else {
                                applyAdSettings(SplashActivity.this);
                            }
                        }

                        @Override
                        public void onFailure(Call<AppResponse> call, Throwable error) {
                            applyAdSettings(SplashActivity.this);
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    /**
     * Reads the stored app details rather than the response. Ads count as on only when adsStatus
     * equals "1", ignoring case; any other value, a missing value or missing details routes to the
     * next screen at once. When ads are on, an app-open id takes priority over an interstitial id,
     * neither path navigates, and the pending timeout is left to route.
     */
    public static void applyAdSettings(SplashActivity splashActivityVC) {
        splashActivityVC.application.createAdManager();
        try {
            ModelAppVolume modelAppVolume = VolumeApplication.instance.getAppDetails();
            if (modelAppVolume != null
                    && modelAppVolume.getAdsStatus() != null
                    && !TextUtils.isEmpty(modelAppVolume.getAdsStatus())
                    && modelAppVolume.getAdsStatus().equalsIgnoreCase("1")) {

                if (modelAppVolume.getAppOpenId() != null && !TextUtils.isEmpty(modelAppVolume.getAppOpenId())) {
                    // The ad calls run only when the application's activityTracker is set.
                    if (VolumeApplication.activityTracker != null) {
                        AdManager.showAppOpenAd();
                    }
                } else if (modelAppVolume.getInterstitialId() != null && !TextUtils.isEmpty(modelAppVolume.getInterstitialId())) {
                    if (VolumeApplication.activityTracker != null) {
                        AdManager.loadInterstitialAd();
                    }
                }

                try {
                    if (modelAppVolume.getInterClickCount() != null && !TextUtils.isEmpty(modelAppVolume.getInterClickCount())) {
                        // Click count from the server as an int, e.g. "4" gives 4; a value that
                        // fails to parse, such as "4x", falls back to 3, and an empty or missing
                        // value leaves the current setting unchanged.
                        InterstitialHelper.apiClickInterOpen = Integer.valueOf(modelAppVolume.getInterClickCount());
                    }
                } catch (Exception ignored) {
                    InterstitialHelper.apiClickInterOpen = 3;
                }
            } else {
                // Also reached when getAppDetails returns null, e.g. after a failed request with
                // no earlier details stored.
                splashActivityVC.routeToNextScreen();
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * The old runnable is removed from the old handler before a new runnable and handler are
     * created, so repeated retries never leave two timeouts pending.
     */
    public void scheduleLaunch() {
        VolumeApplication.showAds = false;
        try {
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception ignored) {
        }

        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // With a network, ads start loading and then the user is routed; without one, the
                // old dialog is closed before a fresh one is built, so dialogs do not stack.
                VolumeApplication.showAds = true;
                if (isNetworkAvailable()) {
                    initializeApp();
                    routeToNextScreen();
                } else {
                    try {
                        if (noInternetDialog != null && noInternetDialog.isShowing()) {
                            noInternetDialog.dismiss();
                        }
                    } catch (Exception ignored) {
                    }
                    showNoInternetDialog();
                }
            }
        };

        // A Handler built with no argument posts to the calling thread's looper, which is the main
        // thread for both callers here.
        handler = new Handler();
        handler.postDelayed(timeoutRunnable, Long.valueOf(splashDelayMillis));
    }

    /**
     * Captures both permission states now, cancels the timeout so it cannot route a second time,
     * and starts the next activity 250 ms later before finishing the splash.
     */
    public void routeToNextScreen() {
        VolumeApplication.showAds = true;
        dismissNoInternetDialog();

        accessibilityPermitted = SliderPrefs.isAccessibilityEnabled(this);
        overlayPermitted = SliderPrefs.isOverlayEnabled(this);
        SliderPrefs prefs = new SliderPrefs(this);

        try {
            if (handler != null) {
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception ignored) {
        }

        new Handler().postDelayed(new Runnable() {
            public void run() {
                int value = 0;
                VolumeApplication volumeApplication = VolumeApplication.instance;
                // Screen level mapping: "3" or more opens FirstVolumeStyleActivity, "2" opens
                // LetsStartActivity and "1" opens MainActivity; "0", a negative number, or text
                // that fails to parse (value stays 0) falls through to the permission check.
                if (volumeApplication != null && volumeApplication.getAppDetails() != null && volumeApplication.getAppDetails().getScreenLevel() != null && !TextUtils.isEmpty(volumeApplication.getAppDetails().getScreenLevel())) {
                    try {
                        value = Integer.valueOf(volumeApplication.getAppDetails().getScreenLevel());
                    } catch (Exception ignored) {
                    }

                    if (value >= 3) {
                        Intent in1 = new Intent(SplashActivity.this, FirstVolumeStyleActivity.class);
                        startActivity(in1);
                    } else if (value >= 2) {
                        Intent in2 = new Intent(SplashActivity.this, LetsStartActivity.class);
                        startActivity(in2);
                    } else if (value >= 1) {
                        Intent in3 = new Intent(SplashActivity.this, MainActivity.class);
                        startActivity(in3);
                    } else if (!accessibilityPermitted || !overlayPermitted) {
                        // A missing accessibility or overlay permission sends the user to
                        // PermissionActivity; with both granted, StartActivity opens. The same
                        // check applies when no screen level was received.
                        Intent in4 = new Intent(SplashActivity.this, PermissionActivity.class);
                        startActivity(in4);
                    } else {
                        Intent in5 = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(in5);
                    }
                } else {
                    if (!accessibilityPermitted || !overlayPermitted) {
                        Intent in4 = new Intent(SplashActivity.this, PermissionActivity.class);
                        startActivity(in4);
                    } else {
                        Intent in5 = new Intent(SplashActivity.this, StartActivity.class);
                        startActivity(in5);
                    }
                }
                // Finishing here means back from the next screen does not return to the splash.
                finish();
            }
        }, 250L);
    }

    /**
     * Closes the dialog only if one exists and is showing, so it can be called repeatedly or
     * before any dialog was built.
     */
    public void dismissNoInternetDialog() {
        try {
            if (noInternetDialog != null && noInternetDialog.isShowing()) {
                noInternetDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        try {
            if (handler != null) {
                // Removes the pending timeout so it cannot start activities once the splash is
                // gone.
                handler.removeCallbacks(timeoutRunnable);
            }
        } catch (Exception ignored) {
        }

        VolumeApplication.showAds = true;
        super.onDestroy();
    }
}
