// Stand-in for the Google Mobile Ads SDK native ad loaded listener wrapper.
package w4;

import b4.a_2;

public class oz {
    public oz(a_2.c_2 listener) {
    }
}
