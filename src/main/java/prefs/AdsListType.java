package prefs;

import android.content.Context;

import java.util.ArrayList;

import model.AdItem;
import reflect.TypeReference;

/**
 * Its {@code type} is the type of a list of AdItem.
 */
public class AdsListType extends TypeReference<ArrayList<AdItem>> {
    public AdsListType(Context context) {
    }
}
