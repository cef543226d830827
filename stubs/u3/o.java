// Stand-in for the Google Mobile Ads SDK flag reader holder.
package u3;

import w4.sn;

public class o {
    public static final o d = new o();
    public final sn c = new sn();
}
