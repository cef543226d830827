// Stand-in for the Google Mobile Ads SDK ad loader: request maker, context and loader.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.internal.client.RemoteAdLoader;
import com.google.android.gms.ads.internal.client.RequestParcelMaker;

public class AdLoader {
    public final RequestParcelMaker requestMaker;
    public final Context context;
    public final RemoteAdLoader loader;

    public AdLoader(Context context, RemoteAdLoader loader, RequestParcelMaker requestMaker) {
        this.requestMaker = requestMaker;
        this.context = context;
        this.loader = loader;
    }
}
