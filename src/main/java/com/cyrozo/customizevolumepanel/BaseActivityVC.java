/*
 * A plain Activity subclass whose constructor reads the shared preferences held statically by
 * VolumeApplication.
 */
package com.cyrozo.customizevolumepanel;

import android.app.Activity;
import android.content.SharedPreferences;

import com.cyrozo.customizevolumepanel.Utils.VolumeApplication;

public class BaseActivityVC extends Activity {

    public BaseActivityVC() {
        SharedPreferences prefs = VolumeApplication.prefs;
    }
}
