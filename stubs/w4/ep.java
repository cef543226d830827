// Stand-in for the Google Mobile Ads SDK flags for background work.
package w4;

public class ep {
    public static final mn a = new mn();
    public static final mn b = new mn();
    public static final mn c = new mn();
}
