package data;

public class RunState {
    /**
     * True while an interstitial from InterstitialHelper is on screen.
     */
    public static boolean isLargeRunningNow;
}
