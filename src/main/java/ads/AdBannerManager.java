/*
 * Keeps one lazily created shared instance and passes each showBanner call to NativeAdHelper
 * unchanged, so the banner logic itself sits in that helper.
 */
package ads;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import app.nativead.NativeAdHelper;

/**
 * The screens' banner slot: it shows the custom native banner.
 */
public class AdBannerManager {
    public static AdBannerManager instance;

    public static AdBannerManager getInstance() {
        // Created on first call; every later call returns the same object.
        if (instance == null) {
            instance = new AdBannerManager();
        }
        return instance;
    }

    public void showBanner(Activity activity, FrameLayout frame, RelativeLayout card) {
        NativeAdHelper.showCustomNativeBanner(activity, frame, card);
    }
}
