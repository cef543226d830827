// Stand-in for the Google Mobile Ads SDK initialisation listener of the settings manager.
package com.google.android.gms.ads.internal.client;

public class InitializationListener {
    public InitializationListener(MobileAdsSettingManager manager) {
    }
}
