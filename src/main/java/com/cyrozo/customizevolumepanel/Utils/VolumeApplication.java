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

import u3.g2_2;
import u3.h2_2;
import u3.i2_2;
import u3.j2_2;
import u3.o;

import w4.c50;
import w4.ep;
import w4.mn;
import w4.sn;
import w4.t40;
import w4.yw;

public class VolumeApplication extends Application implements
        LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static VolumeApplication instance;
    public static boolean isForeground = true;
    public static AdManager activityTracker;
    public static boolean showAds = true;

    public static  SharedPreferences prefs;


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        prefs = getApplicationContext().getSharedPreferences("MyAdsPrefs", 0);
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder() .detectAll().build());
        OnInitializationCompleteListener listener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        };
        // Mobile Ads initialization
        j2_2 settingManager = j2_2.c();
        synchronized (settingManager.b) {
            init: {
                if (settingManager.d) {
                    j2_2.c().a.add(listener);
                } else if (settingManager.e) {
                    settingManager.b();
                } else {
                    settingManager.d = true;
                    j2_2.c().a.add(listener);
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        settingManager.f(this);
                        settingManager.c.p1(new i2_2(settingManager));
                        settingManager.c.e1(new yw());
                        Objects.requireNonNull(settingManager.f);
                        Objects.requireNonNull(settingManager.f);
                    } catch (RemoteException e) {
                        c50.h("MobileAdsSettingManager initialization failed", e);
                    }
                    sn.c(this);
                    if ((Boolean) ep.a.e()) {
                        mn flag = sn.D7;
                        if ((Boolean) o.d.c.a(flag)) {
                            c50.b("Initializing on bg thread");
                            t40.a.execute(new g2_2(settingManager, this, listener));
                            break init;
                        }
                    }
                    if ((Boolean) ep.b.e()) {
                        mn flag = sn.D7;
                        if ((Boolean) o.d.c.a(flag)) {
                            t40.b.execute(new h2_2(settingManager, this, listener));
                        } else {
                            c50.b("Initializing on calling thread");
                            settingManager.e(this, null, listener);
                        }
                    } else {
                        c50.b("Initializing on calling thread");
                        settingManager.e(this, null, listener);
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

    public ModelAppVolume getAppDetails() {

        try {
            String jsondata = prefs.getString("app_details","");
            return new Gson().fromJson(jsondata, ModelAppVolume.class);
        } catch (Exception e) {
            return null;
        }
    }

    public void setAppDetails(ModelAppVolume details) {
        prefs.edit().putString("app_details", new JSONSerializer().toJson(details)).apply();
    }

    public void adsModelListDetails(List<AdItem> ads) {
        prefs.edit().putString("ads_details", new JSONSerializer().toJson(ads)).apply();
    }

    public void createAdManager() {
        activityTracker = new AdManager(this);
    }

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
        if (activity.toString().contains("SplashActivity"))
            AdManager.activity = activity;
        else AdManager.isShowingAd = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
         {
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


    public interface AdFinishedListener {
        public void onFinished();

    }



}
