/*
 * Resolves a colour resource id through the context and sets it as the wave header's start colour.
 */
package helpers;

import android.content.Context;

import com.scwang.wave.MultiWaveHeader;

public class WaveColorHelper {
    public static void applyStartColor(Context context, int colorId, MultiWaveHeader header) {
        header.setStartColor(context.getResources().getColor(colorId));
    }
}
