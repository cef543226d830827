/*
 * Application class that starts Google Mobile Ads, keeps app details in the MyAdsPrefs preferences
 * and tracks the current activity for AdManager. onCreate initializes the ads SDK under its lock,
 * then registers itself for activity callbacks and as a process lifecycle observer, so each return
 * to the foreground can show an app-open ad. The activity callbacks keep AdManager.activity and
 * isForeground current, and the three status checks read the stored details back.
 */
package com.cyrozo.customizevolumepanel.Utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import app.settings.listeners.AdManager;

import com.cyrozo.customizevolumepanel.OtherHelp.ModelAppVolume;

import data.RunState;

import com.google.gson.Gson;

import java.util.List;
import java.util.Objects;

import json.JSONSerializer;

import model.AdItem;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.client.ExecutorInitializeTask;
import com.google.android.gms.ads.internal.client.FlagReader;
import com.google.android.gms.ads.internal.client.InitializationListener;
import com.google.android.gms.ads.internal.client.InitializeTask;
import com.google.android.gms.ads.internal.client.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.AdExecutors;
import com.google.android.gms.internal.ads.AdLog;
import com.google.android.gms.internal.ads.AdapterCreator;
import com.google.android.gms.internal.ads.ExecutorFlags;
import com.google.android.gms.internal.ads.Flag;
import com.google.android.gms.internal.ads.Flags;



public class VolumeApplication extends Application implements
        LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static VolumeApplication instance;
    /**
     * Set true on every activity resume and false on every pause.
     */
    public static boolean isForeground = true;
    public static AdManager activityTracker;
    public static boolean showAds = true;

    /**
     * Set in onCreate; the detail getters and setters assume it is there.
     */
    public static  SharedPreferences prefs;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        prefs = getApplicationContext().getSharedPreferences("MyAdsPrefs", Context.MODE_PRIVATE);
        // The VM policy is set before ads initialization, while the thread policy is set only
        // after it, so work done on the calling thread during initialization runs before that
        // policy applies.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder() .detectAll().build());
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        // Mobile Ads initialization
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // Three cases under the manager's lock: already initializing just queues the listener,
        // already initialized only queries the status, and otherwise this call marks
        // initialization as started, connects and picks a thread.
        synchronized (settingManager.lock) {
            init: {
                if (settingManager.initializing) {
                    MobileAdsSettingManager.getInstance().listeners.add(listener);
                } else if (settingManager.initialized) {
                    settingManager.getInitializationStatus();
                } else {
                    settingManager.initializing = true;
                    MobileAdsSettingManager.getInstance().listeners.add(listener);
                    try {
                        settingManager.connect(this);
                        settingManager.remote.setInitializationListener(new InitializationListener(settingManager));
                        settingManager.remote.setAdapterCreator(new AdapterCreator());
                        Objects.requireNonNull(settingManager.requestConfiguration);
                        Objects.requireNonNull(settingManager.requestConfiguration);
                    } catch (RemoteException e) {
                        AdLog.warn("MobileAdsSettingManager initialization failed", e);
                    }
                    Flags.initialize(this);
                    // Both the background executor flag and the off-thread flag must be on for the
                    // background task; break init then skips the loader and calling-thread paths.
                    if (ExecutorFlags.INITIALIZE_IN_BACKGROUND.get()) {
                        Flag flag = Flags.INITIALIZE_OFF_CALLING_THREAD;
                        if (FlagReader.INSTANCE.flags.read(flag)) {
                            AdLog.debug("Initializing on bg thread");
                            AdExecutors.BACKGROUND.execute(new InitializeTask(settingManager, this, listener));
                            break init;
                        }
                    }
                    // Otherwise the loader executor is used when its flag and the off-thread flag
                    // allow it, and the calling thread in every other case.
                    if (ExecutorFlags.INITIALIZE_ON_LOADER.get()) {
                        Flag flag = Flags.INITIALIZE_OFF_CALLING_THREAD;
                        if (FlagReader.INSTANCE.flags.read(flag)) {
                            AdExecutors.LOADER.execute(new ExecutorInitializeTask(settingManager, this, listener));
                        } else {
                            AdLog.debug("Initializing on calling thread");
                            settingManager.initialize(this, null, listener);
                        }
                    } else {
                        AdLog.debug("Initializing on calling thread");
                        settingManager.initialize(this, null, listener);
                    }
                }
            }
        }
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder() .detectAll().build());
        registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get()
                .getLifecycle()
                .addObserver(this);


    }

    /**
     * A missing key gives an empty string, which Gson parses to null, and any parse error also
     * returns null, so callers must handle null.
     */
    public ModelAppVolume getAppDetails() {

        try {
            String jsondata = prefs.getString("app_details","");
            return new Gson().fromJson(jsondata, ModelAppVolume.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setAppDetails(ModelAppVolume details) {
        // Written with JSONSerializer but read back by getAppDetails with Gson, so both must
        // produce and accept the same JSON shape.
        prefs.edit().putString("app_details", new JSONSerializer().toJson(details)).apply();
    }

    public void adsModelListDetails(List<AdItem> ads) {
        prefs.edit().putString("ads_details", new JSONSerializer().toJson(ads)).apply();
    }

    public void createAdManager() {
        activityTracker = new AdManager(this);
    }

    /**
     * Returns false only when the stored status is "1" and the app key is non-empty; each check
     * re-reads and re-parses the preferences. Example: status "1" with key "" gives true.
     */
    public boolean isAppDetailsIncomplete() {


        if (getAppDetails() == null) {
            return true;
        }

        if (getAppDetails().getStatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getStatus())) {
            return true;
        }

        if (getAppDetails().getStatus().equals("")) {
            return true;
        }

        if (!getAppDetails().getStatus().equalsIgnoreCase("1")) {
            return true;
        }

        if (getAppDetails().getAppKey() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getAppKey())) {
            return true;
        }

        return false;
    }

    /**
     * Returns false only when stored details exist with status "1"; the app key and link are not
     * checked here.
     */
    public boolean isAppDisabled() {


        if (getAppDetails() == null) {
            return true;
        }

        if (getAppDetails().getStatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getStatus())) {
            return true;
        }

        if (!getAppDetails().getStatus().equalsIgnoreCase("1")) {
            return true;
        }

        return false;
    }


    /**
     * Same status rule as isAppDetailsIncomplete, but the second requirement is a non-empty app
     * link instead of the app key.
     */
    public boolean isAppLinkMissing() {


        if (getAppDetails() == null) {
            return true;
        }

        if (getAppDetails().getStatus() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getStatus())) {
            return true;
        }

        if (getAppDetails().getStatus().equals("")) {
            return true;
        }

        if (!getAppDetails().getStatus().equalsIgnoreCase("1")) {
            return true;
        }

        if (getAppDetails().getAppLink() == null) {
            return true;
        }
        if (TextUtils.isEmpty(getAppDetails().getAppLink())) {
            return true;
        }

        return false;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs the secondary dex files right after the base context is attached, before
        // onCreate runs.
        MultiDex.install(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (VolumeApplication.showAds && !RunState.isLargeRunningNow) {
            AdManager.showAppOpenAdThen(new AdFinishedListener() {
                @Override
                public void onFinished() {

                }
            });
        }
    }




    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // A splash activity is recognized by its toString containing SplashActivity and becomes
        // the ad host at creation; any other created activity clears the isShowingAd flag instead.
        if (activity.toString().contains("SplashActivity"))
            AdManager.activity = activity;
        else AdManager.isShowingAd = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
         {
            // Starting and resuming both make the activity the ad host, so it points at the latest
            // one started or resumed.
            AdManager.activity = activity;
        }


    }

    @Override
    public void onActivityResumed(Activity activity) {
        isForeground = true;
        AdManager.activity = activity;


    }

    @Override
    public void onActivityPaused(Activity activity) {
        isForeground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // A later activity may already have resumed and taken its place.
        if (AdManager.activity == activity) {
            AdManager.activity = null;
        }
    }


    /**
     * Callback for when an app-open ad flow ends; onStart passes an empty one.
     */
    public interface AdFinishedListener {
        public void onFinished();

    }



}
