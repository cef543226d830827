// Stand-in for the Google Mobile Ads SDK internal ad request builder (test device ids).
package com.google.android.gms.ads.internal.client;

import java.util.HashSet;

public class RequestBuilder {
    public final HashSet<String> testDevices = new HashSet<>();
}
