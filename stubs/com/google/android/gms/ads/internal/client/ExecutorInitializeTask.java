// Stand-in for the Google Mobile Ads SDK background initialisation task (the loader executor's).
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ExecutorInitializeTask extends InitializeTask {
    public ExecutorInitializeTask(MobileAdsSettingManager manager, Context context, OnInitializationCompleteListener listener) {
        super(manager, context, listener);
    }
}
