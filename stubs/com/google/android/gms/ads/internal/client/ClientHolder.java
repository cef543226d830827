// Stand-in for the Google Mobile Ads SDK client holder.
package com.google.android.gms.ads.internal.client;

public class ClientHolder {
    public static final ClientHolder INSTANCE = new ClientHolder();
    public final ClientFactory clientFactory = new ClientFactory();
}
