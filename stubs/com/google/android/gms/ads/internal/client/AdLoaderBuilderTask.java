// Stand-in for the Google Mobile Ads SDK ad loader builder task.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.internal.ads.AdapterCreator;

public class AdLoaderBuilderTask {
    public AdLoaderBuilderTask(ClientFactory clientFactory, Context context, String adUnitId, AdapterCreator adapterCreator) {
    }

    public AdLoaderBuilder create(Context context, boolean remote) {
        return new AdLoaderBuilder();
    }
}
