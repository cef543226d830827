// Stand-in for androidx.core NotificationManagerCompat (e0.q_2): hands on to android.app.NotificationManager.
package e0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class q_2 {
    public static final Object f = new Object();
    public static c_2 g;

    public final Context a;
    public final NotificationManager b_4;

    public q_2(Context context) {
        a = context;
        b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // A notification task for side-channel listeners; none exist here, so it is not delivered.
    public static class a_2 {
        public a_2(String packageName, int id, String tag, Notification notification) {
        }
    }

    // The side-channel manager; its handler n drops the tasks it receives.
    public static class c_2 {
        public final Handler n = new Handler(Looper.getMainLooper());

        public c_2(Context context) {
        }
    }
}
