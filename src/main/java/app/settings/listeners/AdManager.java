/*
 * Coordinates two full-screen ads from the ads library through static state: an app-open unit and
 * a second unit loaded as AppOpenAd under the interstitial id. showAppOpenAd and
 * loadInterstitialAd show a cached fresh ad (only while showAds is false) or else start a load.
 * showAppOpenAdThen and showInterstitialAdThen show a cached ad and run the listener when it
 * closes or fails to show, or run it at once when nothing can be shown. A failed or missing
 * app-open ad falls back to the interstitial unit, and closing an ad can start the next load. Once
 * the splash screen's pending launch is cancelled, the listener moves it onward.
 */
package app.settings.listeners;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.SplashActivity;

import java.util.Date;

import ads.InterstitialHelper;

/**
 * Static state shared by the two ad paths: the cached appOpenAd and interstitialAd, their load
 * times and miss counters, and the isShowingAd guard. Every entry point swallows exceptions.
 */
public class AdManager {
    /**
     * Filled by the constructor, or from VolumeApplication.instance on the first call to
     * showAppOpenAd or loadInterstitialAd if still null; the methods below read
     * VolumeApplication.instance directly.
     */
    public static VolumeApplication application;
    /**
     * True until the first miss in either show path; that miss initialises InterstitialHelper,
     * starts a load and clears the flag, so later misses go through the counters instead.
     */
    public static boolean firstLaunch = true;
    public static AppOpenAd appOpenAd;
    /**
     * Holds the second unit, loaded with AppOpenAd.load under the interstitial id, so it has the
     * same type and show call as appOpenAd.
     */
    public static AppOpenAd interstitialAd;
    /**
     * Set just before show and again when the ad appears, cleared on dismiss or show failure;
     * while true both show paths return without calling their listener.
     */
    public static boolean isShowingAd;

    public static AppOpenAd.AppOpenAdLoadCallback appOpenCallback;
    public static AppOpenAd.AppOpenAdLoadCallback interstitialCallback;
    /**
     * Epoch milliseconds of the last successful load, compared against the four-hour window in
     * isAppOpenAdFresh.
     */
    public static long appOpenLoadTime;
    /**
     * Miss counter: showAppOpenAdThen reloads at 3, a load failure sets it to 1 only if it was 0,
     * and a load or a show resets it to 0; a non-zero value also makes a closed interstitial call
     * showAppOpenAd.
     */
    public static int appOpenFailCount;
    public static long interstitialLoadTime;
    /**
     * Same role for the interstitial unit, which reloads at 2 misses.
     */
    public static int interstitialFailCount;
    /**
     * When true, the next show call skips the ad once, clears the flag and runs its listener
     * straight away.
     */
    public static boolean skipNextAd;
    /**
     * Passed to every show call; no method here assigns it, so it must point at a live activity
     * before an ad is shown.
     */
    public static Activity activity;

    public AdManager(VolumeApplication app) {
        application = app;
    }

    /**
     * With a fresh ad and showAds true this does nothing; with no fresh ad it starts a load, which
     * makes it the reload call after a dismiss or a run of misses.
     */
    public static void showAppOpenAd() {
        if (application == null) {
            application = VolumeApplication.instance;
        }

        if (isAppOpenAdFresh()) {
            if (!VolumeApplication.showAds) {
                try {
                    // Cancelled first so that only the ad's listener routes onward; the catch
                    // absorbs any failure, such as no splash instance.
                    SplashActivity.instance.cancelPendingLaunch();
                } catch (Exception ignored) {
                }

                // Cleared so showAppOpenAdThen does not skip this show.
                skipNextAd = false;
                showAppOpenAdThen(() -> {
                    try {
                        SplashActivity.instance.routeToNextScreen();
                    } catch (Exception ignored) {
                    }
                });
            }
        } else {
            // A new callback per load; it caches the ad and its load time and shows it at once
            // only while showAds is false and the app is in the foreground, otherwise the ad waits
            // for a later show call.
            appOpenCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd ad) {
                    appOpenAd = ad;
                    appOpenLoadTime = new Date().getTime();
                    appOpenFailCount = 0;

                    if (!VolumeApplication.showAds && VolumeApplication.isForeground) {
                        try {
                            // initializeApp runs before the show, and InterstitialCallback routes
                            // onward once the ad closes or fails to show.
                            SplashActivity.instance.cancelPendingLaunch();
                            SplashActivity.instance.initializeApp();
                        } catch (Exception ignored) {
                        }

                        skipNextAd = false;
                        showAppOpenAdThen(new InterstitialCallback());
                    }
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Only moves the counter from 0 to 1, so repeated load failures leave it at 1.
                    if (appOpenFailCount == 0) {
                        appOpenFailCount++;
                    }

                    // Every failed app-open load falls back to the interstitial unit.
                    loadInterstitialAd();
                }
            };

            // Any exception from building the request or reading the ad id is swallowed, leaving
            // appOpenAd as it was.
            try {
                AdRequest adRequest = new AdRequest.Builder().build();
                AppOpenAd.load(
                        VolumeApplication.instance,
                        VolumeApplication.instance.getAppDetails().getAppOpenId().toString(),
                        adRequest,
                        1,
                        appOpenCallback
                );
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same show-or-load logic for the interstitial unit, but only once app details are complete;
     * otherwise it does nothing.
     */
    public static void loadInterstitialAd() {
        if (application == null) {
            application = VolumeApplication.instance;
        }

        if (!VolumeApplication.instance.isAppDetailsIncomplete()) {
            // A fresh interstitial goes through showAppOpenAdThen, which reaches
            // showInterstitialAdThen when isAppLinkMissing is true; skipNextAd is not cleared
            // here, so a pending skip still applies.
            if (isInterstitialAdFresh()) {
                if (!VolumeApplication.showAds) {
                    try {
                        SplashActivity.instance.cancelPendingLaunch();
                    } catch (Exception ignored) {
                    }

                    showAppOpenAdThen(() -> {
                        try {
                            SplashActivity.instance.routeToNextScreen();
                        } catch (Exception ignored) {
                        }
                    });
                }
            } else {
                // Mirrors the app-open callback but routes onward through BannerCallback; a failed
                // load changes no state, so the next miss in showInterstitialAdThen counts toward
                // its retry.
                interstitialCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        interstitialAd = ad;
                        interstitialLoadTime = new Date().getTime();
                        interstitialFailCount = 0;

                        if (!VolumeApplication.showAds && VolumeApplication.isForeground) {
                            try {
                                SplashActivity.instance.cancelPendingLaunch();
                                SplashActivity.instance.initializeApp();
                            } catch (Exception ignored) {
                            }

                            showAppOpenAdThen(new BannerCallback());
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                    }
                };

                try {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    AppOpenAd.load(
                            VolumeApplication.instance,
                            VolumeApplication.instance.getAppDetails().getInterstitialId().toString(),
                            adRequest,
                            1,
                            interstitialCallback
                    );
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Fresh means loaded less than 14,400,000 ms ago (4 × 3,600,000); an ad loaded at t = 0 is
     * stale from t = 14,400,000 on, and a null ad is never fresh.
     */
    public static boolean isAppOpenAdFresh() {
        long four_hours = 14400000L;
        return appOpenAd != null && new Date().getTime() - appOpenLoadTime < four_hours;
    }

    public static boolean isInterstitialAdFresh() {
        long four_hours = 14400000L;
        return interstitialAd != null && new Date().getTime() - interstitialLoadTime < four_hours;
    }

    /**
     * Calls listener.onFinished when the ad closes or fails to show, or straight away when none
     * can be shown, except while another ad is showing, when it is not called at all; an exception
     * before the last step also skips it.
     */
    public static void showAppOpenAdThen(VolumeApplication.AdFinishedListener listener) {
        try {
            if (!skipNextAd) {
                // When isAppLinkMissing is true the whole call, listener included, is handed to
                // showInterstitialAdThen.
                if (VolumeApplication.instance.isAppLinkMissing()) {
                    showInterstitialAdThen(listener);
                    return;
                } else if (isShowingAd) {
                    return;
                } else if (isAppOpenAdFresh()) {
                    // Raised before show so a second call made before the ad appears returns at
                    // the isShowingAd check.
                    isShowingAd = true;
                    
                    appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // The shown ad is dropped, so the showAppOpenAd call after the
                            // listener finds nothing fresh and starts a new load.
                            appOpenAd = null;
                            isShowingAd = false;
                            listener.onFinished();
                            showAppOpenAd();
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                            
                            try {
                                SplashActivity.instance.cancelPendingLaunch();
                            } catch (Exception ignored) {
                            }
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A show failure releases the guard and still runs the listener, so
                            // the caller's next step is not lost; the ad stays cached.
                            isShowingAd = false;
                            listener.onFinished();
                        }
                    });
                    
                    appOpenAd.show(activity);
                    // Returns here because the callbacks above now own the listener call.
                    appOpenFailCount = 0;
                    return;
                } else {
                    // After the first launch, every third miss with showAds on triggers a reload,
                    // and the interstitial is tried meanwhile. The very first miss initialises
                    // InterstitialHelper, starts a load, then calls the listener.
                    if (!firstLaunch) {
                        // The increment only runs while showAds is true. Example from 0: misses
                        // one and two leave 1 and 2, the third reaches 3, resets it and reloads.
                        if (VolumeApplication.showAds && (++appOpenFailCount >= 3)) {
                            appOpenFailCount = 0;
                            showAppOpenAd();
                        }

                        showInterstitialAdThen(listener);
                        return;
                    } else {
                        // Taken once, since firstLaunch is cleared here and in
                        // showInterstitialAdThen; the listener then runs below.
                        InterstitialHelper.getInstance();
                        firstLaunch = false;
                        showAppOpenAd();
                    }
                }
            } else {
                // The skip is used up, so the next call shows normally.
                skipNextAd = false;
            }

            listener.onFinished();
        } catch (Exception ignored) {
        }
    }

    /**
     * Interstitial counterpart with the same listener contract; it also calls the listener at once
     * when app details are incomplete.
     */
    public static void showInterstitialAdThen(VolumeApplication.AdFinishedListener listener) {
        try {
            if (!skipNextAd) {
                if (!VolumeApplication.instance.isAppDetailsIncomplete()) {
                    // Checked after the details test, so incomplete details still reach the
                    // listener even while an ad is showing.
                    if (isShowingAd) {
                        return;
                    }

                    if (isInterstitialAdFresh()) {
                        isShowingAd = true;
                        
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // After the listener, a reload follows: the interstitial when
                                // isAppLinkMissing is true, otherwise the app-open ad only if its
                                // miss counter is non-zero.
                                interstitialAd = null;
                                isShowingAd = false;
                                listener.onFinished();

                                if (VolumeApplication.instance.isAppLinkMissing()) {
                                    loadInterstitialAd();
                                } else if (appOpenFailCount != 0) {
                                    showAppOpenAd();
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingAd = true;
                                
                                try {
                                    SplashActivity.instance.cancelPendingLaunch();
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                isShowingAd = false;
                                listener.onFinished();
                            }
                        });
                        
                        interstitialAd.show(activity);
                        interstitialFailCount = 0;
                        return;
                    } else {
                        // First miss overall: initialises InterstitialHelper and starts an
                        // interstitial load, then the listener runs below.
                        if (firstLaunch) {
                            InterstitialHelper.getInstance();
                            firstLaunch = false;
                            loadInterstitialAd();
                        } else {
                            // From 0, the first miss sets 1, the second reaches 2, resets it and
                            // loads, but only when isAppLinkMissing is true and details are
                            // complete.
                            if (VolumeApplication.showAds && (++interstitialFailCount >= 2)) {
                                interstitialFailCount = 0;

                                if (VolumeApplication.instance.isAppLinkMissing() && !VolumeApplication.instance.isAppDetailsIncomplete()) {
                                    loadInterstitialAd();
                                }
                            }
                        }
                    }
                }
            } else {
                skipNextAd = false;
            }

            // Reached after a skip, incomplete details or a miss, so the caller continues without
            // an ad.
            listener.onFinished();
        } catch (Exception ignored) {
        }
    }
}
