// Stand-in for androidx.core NotificationManagerCompat: hands on to android.app.NotificationManager.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {
    public static final Object sLock = new Object();
    public static SideChannelManager sSideChannelManager;

    public final Context mContext;
    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // A notification task for side-channel listeners; none exist here, so it is not delivered.
    public static class NotifyTask {
        public NotifyTask(String packageName, int id, String tag, Notification notification) {
        }
    }

    // The side-channel manager; its handler drops the tasks it receives.
    public static class SideChannelManager {
        public final Handler mHandler = new Handler(Looper.getMainLooper());

        public SideChannelManager(Context context) {
        }
    }
}
