package app.settings.listeners;

/**
 * The next step after an interstitial, run when it closes or at once when none is shown.
 */
public interface AdCallback {
    void onComplete(String str);
}
