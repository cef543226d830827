/*
 * Orders AppEntry objects by name, ignoring case, so "apple" sorts before "Banana".
 */
package helpers;

import android.content.Context;

import java.util.Comparator;

import model.AppEntry;

public class AppNameComparator implements Comparator<AppEntry> {
    public AppNameComparator(Context context) {
    }

    @Override
    public int compare(AppEntry a, AppEntry b) {
        return a.name.compareToIgnoreCase(b.name);
    }
}
