// Stand-in for the Google Mobile Ads SDK background ad load task.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.internal.ads.AdLog;

public class LoadAdTask implements Runnable {
    private final AdLoader loader;
    private final RequestData request;

    public LoadAdTask(AdLoader loader, RequestData request, int type) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public void run() {
        try {
            loader.loader.loadAd(loader.requestMaker.make(loader.context, request));
        } catch (RemoteException e) {
            AdLog.error("Failed to load ad.", e);
        }
    }
}
