// Stand-in for the Google Mobile Ads SDK mediation adapter creator.
package w4;

public class yw {
}
