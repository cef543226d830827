/*
 * Resolves a colour resource id to its value and stages it under the given key; nothing is saved
 * until the caller commits or applies the editor.
 */
package themes;

import android.content.Context;
import android.content.SharedPreferences;

public class ThemeColorHelper {
    public static void putColor(Context context, int colorId, SharedPreferences.Editor editor, String key) {
        editor.putInt(key, context.getResources().getColor(colorId));
    }
}
