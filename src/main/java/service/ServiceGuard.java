package service;

import android.content.Context;

import v6.SettingsHelper;

/**
 * PowerService runs only while the volume-unlock switch is on.
 */
public class ServiceGuard extends SettingsHelper {
    public ServiceGuard(Context context) {
        super(context);
    }

    public boolean isAllowed() {
        return isServiceEnabled();
    }
}
