// Stand-in for the Google Mobile Ads SDK native ad view: a plain layout that holds the asset views.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View icon;
    private View headline;
    private View body;
    private View callToAction;
    private MediaView media;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIconView(View v) {
        icon = v;
    }

    public View getIconView() {
        return icon;
    }

    public void setHeadlineView(View v) {
        headline = v;
    }

    public View getHeadlineView() {
        return headline;
    }

    public void setBodyView(View v) {
        body = v;
    }

    public View getBodyView() {
        return body;
    }

    public void setCallToActionView(View v) {
        callToAction = v;
    }

    public View getCallToActionView() {
        return callToAction;
    }

    public void setMediaView(MediaView v) {
        media = v;
    }

    public MediaView getMediaView() {
        return media;
    }

    /**
     * Does nothing; the library registers the ad with this view so that taps on the asset views
     * and impressions are reported.
     */
    public void setNativeAd(NativeAd ad) {
    }
}
