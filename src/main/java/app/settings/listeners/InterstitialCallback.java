/*
 * Listener given to showAppOpenAdThen after an app-open load; once that ad finishes it routes the
 * splash screen onward and swallows any failure.
 */
package app.settings.listeners;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;
import com.cyrozo.customizevolumepanel.acitivity.SplashActivity;

public class InterstitialCallback implements VolumeApplication.AdFinishedListener {
    @Override
    public void onFinished() {
        try {
            SplashActivity.instance.routeToNextScreen();
        } catch (Exception ignored) {
        }
    }
}
