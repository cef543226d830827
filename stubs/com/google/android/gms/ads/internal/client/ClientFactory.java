// Stand-in for the Google Mobile Ads SDK client factory.
package com.google.android.gms.ads.internal.client;

public class ClientFactory {
}
