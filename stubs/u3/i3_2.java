// Stand-in for the Google Mobile Ads SDK request parcel maker.
package u3;

import android.content.Context;

public class i3_2 {
    public static final i3_2 a = new i3_2();

    public Object a(Context context, b2_2 request) {
        return request;
    }
}
