// Stand-in for the Google Mobile Ads SDK feature flag: every flag reads false.
package w4;

public class mn {
    public Object e() {
        return false;
    }
}
