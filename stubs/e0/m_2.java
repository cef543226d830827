// Stand-in for androidx.core NotificationCompat.Builder (e0.m_2): builds through android.app.Notification.Builder.
package e0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class m_2 {
    public final Notification o = new Notification();
    public PendingIntent g;
    public int h;
    final Context context;
    final String channelId;
    CharSequence title;
    CharSequence text;

    public m_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    // The real one caps the length; the texts here are short.
    public static CharSequence b(CharSequence text) {
        return text;
    }

    public void c(CharSequence text) {
        this.text = text;
    }

    public void d(CharSequence title) {
        this.title = title;
    }

    // Sets or clears a Notification flag.
    public void e(int flag, boolean on) {
        o.flags = on ? o.flags | flag : o.flags & ~flag;
    }

    public Notification a() {
        Notification notification = new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(o.tickerText)
                .setSmallIcon(o.icon)
                .setContentIntent(g)
                .setPriority(h)
                .build();
        notification.flags |= o.flags;
        return notification;
    }
}
