/*
 * Plain data object that Gson fills when AppResponse is parsed; the fields match the JSON key
 * names and stay null when a key is missing. Every value, including interClickCount, is held as
 * text, so callers must parse numbers and compare flags themselves.
 */
package com.cyrozo.customizevolumepanel.OtherHelp;

/**
 * Remote app config, read from the config server's JSON by field name.
 */
public class ModelAppVolume {
    private String status, appKey, appLink, adsStatus, appOpenId, interstitialId, splashAdId,
            interClickCount, nativeAdUnitId, backupNativeAdUnitId, screenLevel, privacyLink, openUrl;

    public String getStatus() {
        return status;
    }

    public String getAppKey() {
        return appKey;
    }

    public String getAppLink() {
        return appLink;
    }

    public String getAdsStatus() {
        return adsStatus;
    }

    public String getAppOpenId() {
        return appOpenId;
    }

    /**
     * Read by InterstitialHelper.loadAd as the ad unit to load.
     */
    public String getInterstitialId() {
        return interstitialId;
    }

    public String getSplashAdId() {
        return splashAdId;
    }

    public String getInterClickCount() {
        return interClickCount;
    }

    public String getNativeAdUnitId() {
        return nativeAdUnitId;
    }

    public String getBackupNativeAdUnitId() {
        return backupNativeAdUnitId;
    }

    public String getScreenLevel() {
        return screenLevel;
    }

    public String getPrivacyLink() {
        return privacyLink;
    }

    public String getOpenUrl() {
        return openUrl;
    }
}
