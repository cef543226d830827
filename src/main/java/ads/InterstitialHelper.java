package ads;

import android.app.Activity;
import android.content.Context;

import app.settings.listeners.AdCallback;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

import data.RunState;

/**
 * Keeps one interstitial of the config's interstitial unit loaded and shows it on every
 * apiClickInterOpen-th showAd call.
 */
public class InterstitialHelper {
    public static InterstitialHelper instance;
    public static boolean flagFromWithoutSplashBig;
    public static int apiClickInterOpen = 3;

    public o3.a_2 ad;
    public int clicks;

    public static InterstitialHelper getInstance() {
        if (instance == null) {
            instance = new InterstitialHelper();
            instance.loadAd(VolumeApplication.instance);
        }
        return instance;
    }

    /**
     * Without app details or a unit id the request is dropped.
     */
    public void loadAd(Context context) {
        try {
            o3.a_2.a(context, VolumeApplication.instance.getAppDetails().getInterstitialId(),
                    new m3.e_2(new m3.e_2.a_2()), 1, new o3.a_2.a_3() {
                        @Override
                        public void b(Object loaded) {
                            ad = (o3.a_2) loaded;
                        }

                        @Override
                        public void a(m3.j_2 loadAdError) {
                        }
                    });
        } catch (Exception ignored) {
        }
    }

    public void showAd(Activity activity, AdCallback callback) {
        if (++clicks < apiClickInterOpen || ad == null) {
            callback.onComplete("");
            return;
        }
        clicks = 0;
        o3.a_2 shown = ad;
        ad = null;
        RunState.isLargeRunningNow = true;
        shown.b(new m3.i_2() {
            @Override
            public void a() {
                finish(activity, callback);
            }

            @Override
            public void c() {
            }

            @Override
            public void b(m3.a_2 adError) {
                finish(activity, callback);
            }
        });
        shown.c(activity);
    }

    public void finish(Activity activity, AdCallback callback) {
        RunState.isLargeRunningNow = false;
        callback.onComplete("");
        loadAd(activity);
    }
}
