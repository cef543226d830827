/*
 * Keeps at most one loaded full-screen ad and counts showAd calls against apiClickInterOpen.
 * getInstance starts the first load. showAd either runs the callback at once, or takes the ad out
 * of the field, raises RunState.isLargeRunningNow and shows it. finish lowers the flag, runs the
 * callback and starts loading the next ad.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.settings.listeners.AdCallback;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import data.RunState;

/**
 * Keeps one interstitial of the config's interstitial unit loaded and shows it on every
 * apiClickInterOpen-th showAd call.
 */
public class InterstitialHelper {
    public static InterstitialHelper instance;
    public static boolean flagFromWithoutSplashBig;
    /**
     * With 3, the first two calls complete at once and the third shows a loaded ad; if none is
     * loaded, the counter stays at 3 and each later call tries again.
     */
    public static int apiClickInterOpen = 3;

    public AppOpenAd ad;
    public int clicks;

    public static InterstitialHelper getInstance() {
        if (instance == null) {
            instance = new InterstitialHelper();
            instance.loadAd(VolumeApplication.instance);
        }
        return instance;
    }

    /**
     * Without app details or a unit id the request is dropped.
     */
    public void loadAd(Context context) {
        try {
            AppOpenAd.load(context, VolumeApplication.instance.getAppDetails().getInterstitialId(),
                    new AdRequest.Builder().build(), 1, new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd loaded) {
                            ad = loaded;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    public void showAd(Activity activity, AdCallback callback) {
        // The counter is reset only when an ad is shown, so it keeps rising while no ad is loaded.
        if (++clicks < apiClickInterOpen || ad == null) {
            callback.onComplete("");
            return;
        }
        clicks = 0;
        AppOpenAd shown = ad;
        // Clearing the field before showing means a showAd during this ad finds null and completes
        // at once.
        ad = null;
        RunState.isLargeRunningNow = true;
        shown.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                finish(activity, callback);
            }

            @Override
            public void onAdShowedFullScreenContent() {
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                finish(activity, callback);
            }
        });
        shown.show(activity);
    }

    /**
     * Reached on dismiss or on a failed show; the flag drops before the callback, so the next
     * screen sees no ad running.
     */
    public void finish(Activity activity, AdCallback callback) {
        RunState.isLargeRunningNow = false;
        callback.onComplete("");
        loadAd(activity);
    }
}
