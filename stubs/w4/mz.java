// Stand-in for the Google Mobile Ads SDK native ad implementation; never made, as no ad loads.
package w4;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public abstract class mz extends NativeAd {
    public Ad a;
    public Image c;

    public interface Ad {
        String s();
    }

    public static class Image {
        public Drawable b;
    }
}
