/*
 * Starts PowerService for whatever intent arrives, without checking its action.
 */
package com.cyrozo.customizevolumepanel.ScreenOnOff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Registered by PowerService for its own actions; (re)starts it.
 */
public class StartReceiver extends BroadcastReceiver {
    public boolean isRegistered;
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, PowerService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a background app must use startForegroundService, and the service
            // must then call startForeground promptly or the system stops it.
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
