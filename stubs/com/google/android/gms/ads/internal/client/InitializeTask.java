// Stand-in for the Google Mobile Ads SDK background initialisation task.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class InitializeTask implements Runnable {
    private final MobileAdsSettingManager manager;
    private final Context context;
    private final OnInitializationCompleteListener listener;

    public InitializeTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        this.manager = manager;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        manager.initialize(context, null, listener);
    }
}
