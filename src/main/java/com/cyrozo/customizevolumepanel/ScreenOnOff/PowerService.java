/*
 * Foreground service that, while its power switch is on, wakes the screen and turns off the
 * keyguard whenever the music stream volume changes. onCreate checks ServiceGuard, loops a bundled
 * sound, and registers both a settings observer and the StartReceiver. onStartCommand builds
 * notification 17 and goes to the foreground. The sound's completion callback and VolumeObserver
 * read state those two methods set, and onDestroy releases it, broadcasting START_SERVICE first
 * when the switch is still on.
 */
package com.cyrozo.customizevolumepanel.ScreenOnOff;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;

import androidx.annotation.Nullable;

import com.cyrozo.customizevolumepanel.R;
import com.cyrozo.customizevolumepanel.acitivity.MainActivity;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import java.util.Objects;

import service.ServiceGuard;

public class PowerService extends Service {

    public ContentObserver observer;
    public Context context;
    public ServiceGuard guard;
    public static MediaPlayer mediaPlayer;
    public Handler handler;

    /**
     * Both notification fields are set in onStartCommand and reused by the completion callback
     * from onCreate to repost the notification.
     */
    public NotificationManagerCompat notificationManager;
    public NotificationCompat.Builder notificationBuilder;


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only meant to be started; any bind attempt throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;

        // When the guard refuses, onCreate stops here and leaves the player, handler and observer
        // null, which is why onDestroy null-checks each of them.
        guard = new ServiceGuard(this);
        if (!guard.isAllowed()) {
            return;
        }
        mediaPlayer = MediaPlayer.create(this, R.raw.empty);
        // Each time the sound ends it is restarted and notification 17, the foreground id, is
        // rebuilt and posted; this relies on onStartCommand having set notificationBuilder and
        // notificationManager.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mediaPlayer.start();
                notificationBuilder.setContentText(context.getResources().getString(R.string.notification_status));
                NotificationManagerCompat manager = notificationManager;
                Notification notification = notificationBuilder.build();
                Objects.requireNonNull(manager);
                // Posts the updated notification, through the side channel when the notification asks for it
                Bundle extras = notification.extras;
                if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                    // The side-channel path queues a NotifyTask for id 17 on the shared
                    // SideChannelManager, creating it under sLock on first use, then cancels any
                    // copy posted through the normal manager.
                    NotificationManagerCompat.NotifyTask task = new NotificationManagerCompat.NotifyTask(manager.mContext.getPackageName(), 17, null, notification);
                    synchronized (NotificationManagerCompat.sLock) {
                        if (NotificationManagerCompat.sSideChannelManager == null) {
                            NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(manager.mContext.getApplicationContext());
                        }
                        NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, task).sendToTarget();
                    }
                    manager.mNotificationManager.cancel(null, 17);
                } else {
                    manager.mNotificationManager.notify(null, 17, notification);
                }

            }
        });
        mediaPlayer.start();
        handler = new Handler();
        // Checks once after 1 ms and reposts itself every 1 ms only while the player is not
        // playing; the first check that finds it playing does not repost, so the loop ends.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    handler.postDelayed(this, 1);
                }
            }
        }, 1);

        observer = new VolumeObserver(context,new Handler());
        // Watching the whole Settings.System tree with descendants means every system setting
        // change reaches VolumeObserver, which filters for music volume changes itself.
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);

        // startReceiver is a field initializer, so it already exists when onCreate runs even
        // though it is declared further down; the isRegistered flag prevents a second
        // registration.
        StartReceiver receiver = startReceiver;
        if (receiver.isRegistered) {
            return;
        }
        receiver.context = context;
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("SCREEN_OFF");
            filter.addAction("START_SERVICE");
            context.registerReceiver(receiver, filter);
            receiver.isRegistered = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {

        SharedPreferences save = context.getSharedPreferences("VOLUME_UNLOCK_BUTTON", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = save.edit();
        // The switch still on asks StartReceiver to start the service again; either way this
        // instance releases what it holds.
        if(save.getBoolean("POWER_BUTTON",false)){
            sendBroadcast(new Intent("START_SERVICE"));
        }
        if (observer != null) {
            context.getContentResolver().unregisterContentObserver(observer);
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }

        StartReceiver receiver = startReceiver;
        if (receiver.isRegistered) {
            try {
                receiver.context.unregisterReceiver(receiver);
                receiver.isRegistered = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onDestroy();

    }

    public StartReceiver startReceiver = new StartReceiver();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        NotificationChannel channel = null;
        notificationManager = new NotificationManagerCompat(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel("Foreground_CHANNEL_ID", "Volume Unlock Service", NotificationManager.IMPORTANCE_HIGH);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.mNotificationManager.createNotificationChannel(channel);
            }
        }


        Intent intents = new Intent(this, MainActivity.class);
        PendingIntent pendingIntent;
        // From Android S a PendingIntent must state its mutability, so FLAG_IMMUTABLE is passed
        // there and no flags before.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getActivity(this, 0, intents, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getActivity(this, 0, intents, 0);
        }

        notificationBuilder = new NotificationCompat.Builder(this, "Foreground_CHANNEL_ID");

        notificationBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        notificationBuilder.setContentText(context.getResources().getString(R.string.notification_status));
        notificationBuilder.mNotification.tickerText = NotificationCompat.Builder.limitCharSequenceLength(context.getResources().getString(R.string.notification_status));
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // Builder fields are set directly: icon, content intent opening MainActivity, high
        // priority, ongoing, and alert only once so the reposts from the completion callback stay
        // silent.
        notificationBuilder.mNotification.icon = R.drawable.logo;
        notificationBuilder.mContentIntent = pendingIntent;
        notificationBuilder.mPriority = NotificationCompat.PRIORITY_HIGH;
        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);

        if (guard.isAllowed()) {

            // Id 17 ties the foreground notification to the one the completion callback replaces;
            // when the guard refuses, the service never enters the foreground.
            startForeground(17, notificationBuilder.build());

        }

        return START_REDELIVER_INTENT;
    }

    public class VolumeObserver extends ContentObserver {

        public int volume;
        public Context context;
        public AudioManager audioManager;
        public int lastVolume;

        public VolumeObserver(Context applicationContext, Handler handler) {
            super(handler);
            context = applicationContext;
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // volume and lastVolume both start at the current level, so events before the first
            // real volume change do nothing.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            lastVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            // For example, lastVolume 5 and a read of 6 trigger the wake-up and store 6, so a
            // later unrelated setting change that still reads 6 is ignored.
            volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

            if (lastVolume != volume) {
                SharedPreferences save = context.getSharedPreferences("VOLUME_UNLOCK_BUTTON", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor;
                editor = save.edit();

                if(save.getBoolean("POWER_BUTTON",false)){
                    // Each qualifying change makes a new keyguard lock and wake lock through the
                    // outer service; ACQUIRE_CAUSES_WAKEUP turns the screen on, and the 600000 ms
                    // timeout releases the lock after ten minutes at most.
                    KeyguardManager.KeyguardLock keyguardLock = (((KeyguardManager) getSystemService(KEYGUARD_SERVICE)).newKeyguardLock("KeyguardLock"));
                    keyguardLock.disableKeyguard();
                    PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
                    PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "Volume Unlock:");
                    wl.acquire(10 * 60 * 1000L /*10 minutes*/);

                }
                // lastVolume is updated even when the switch is off, so turning it on later does
                // not react to an old change.
                lastVolume = volume;
            }
        }
    }
}
