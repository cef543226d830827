// Stand-in for the Google Mobile Ads SDK internal ad request.
package com.google.android.gms.ads.internal.client;

public class RequestData {
    public RequestData(RequestBuilder builder) {
    }
}
