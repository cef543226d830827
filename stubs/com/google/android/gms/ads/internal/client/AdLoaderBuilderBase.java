// Stand-in for the Google Mobile Ads SDK empty ad loader builder: no listener, so a load reports nothing.
package com.google.android.gms.ads.internal.client;

public class AdLoaderBuilderBase {
    AdListenerWrapper adListener;
}
