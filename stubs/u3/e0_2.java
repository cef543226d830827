// Stand-in for the Google Mobile Ads SDK ad loader builder: keeps the ad listener for the loader.
package u3;

import w4.oz;

public class e0_2 extends q2_2 {
    public void n2(oz listener) {
    }

    public void q1(c3_2 listener) {
        a = listener;
    }

    public p2_2 a() {
        return new p2_2(this);
    }
}
