// Stand-in for the Google Mobile Ads SDK ad loader: request maker, context and loader.
package m3;

import android.content.Context;

import u3.i3_2;
import u3.p2_2;

public class d_2 {
    public final i3_2 a;
    public final Context b;
    public final p2_2 c;

    public d_2(Context context, p2_2 loader, i3_2 requestMaker) {
        a = requestMaker;
        b = context;
        c = loader;
    }
}
