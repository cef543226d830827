// Stand-in for the Google Mobile Ads SDK ad listener wrapper.
package u3;

import m3.b_2;

public class c3_2 {
    final b_2 a;

    public c3_2(b_2 listener) {
        a = listener;
    }
}
