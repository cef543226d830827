package com.cyrozo.customizevolumepanel.ScreenOnOff;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

public class BootReceiver extends BroadcastReceiver {
    public Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;

        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            SharedPreferences save = context.getSharedPreferences("VOLUME_UNLOCK_BUTTON", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor;
            editor = save.edit();
            // PowerService goes to the foreground only while its own switch is on, and a
            // foreground start that it does not honour crashes the app, so both switches count.
            if(save.getBoolean("BOOT_BUTTON",false) && save.getBoolean("POWER_BUTTON",false)){
                if(Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
                    this.context.startForegroundService(new Intent(this.context, PowerService.class));
                } else {
                    this.context.startService(new Intent(this.context, PowerService.class));
                }
            }

        }
    }
}
