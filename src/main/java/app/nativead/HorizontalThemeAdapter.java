package app.nativead;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The featured previews: row 0 is theme 26, row k is theme 19 + k.
 */
public class HorizontalThemeAdapter extends ThemePreviewAdapter {
    public HorizontalThemeAdapter(Activity activity, ArrayList<String> urls) {
        super(activity, urls);
    }

    @Override
    public int themePos(int index) {
        return index == 0 ? 26 : 19 + index;
    }
}
