/*
 * Replaces a view's background with the drawable resource of the given id, read from the context's
 * resources.
 */
package helpers;

import android.content.Context;
import android.view.View;

public class SeekBarGradientHelper {
    public static void applyBackground(Context context, int drawableId, View view) {
        view.setBackground(context.getResources().getDrawable(drawableId));
    }
}
