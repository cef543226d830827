// Stand-in for the Google Mobile Ads SDK ad loader: request maker, context and loader.
package com.google.android.gms.ads;

import android.content.Context;

import u3.i3_2;
import u3.p2_2;

public class AdLoader {
    public final i3_2 requestMaker;
    public final Context context;
    public final p2_2 loader;

    public AdLoader(Context context, p2_2 loader, i3_2 requestMaker) {
        this.requestMaker = requestMaker;
        this.context = context;
        this.loader = loader;
    }
}
