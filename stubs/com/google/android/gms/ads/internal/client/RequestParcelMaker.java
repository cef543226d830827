// Stand-in for the Google Mobile Ads SDK request parcel maker.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

public class RequestParcelMaker {
    public static final RequestParcelMaker INSTANCE = new RequestParcelMaker();

    public Object make(Context context, RequestData request) {
        return request;
    }
}
