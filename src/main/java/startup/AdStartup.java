/*
 * Calls the interstitial helper's getInstance when the app first loads, and discards what it
 * returns.
 */
package startup;

import ads.InterstitialHelper;

public class AdStartup {
    public static void onFirstLoad() {
        InterstitialHelper.getInstance();
    }
}
