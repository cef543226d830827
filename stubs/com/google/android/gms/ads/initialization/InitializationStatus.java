// Stand-in for the Google Mobile Ads SDK initialisation status.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
