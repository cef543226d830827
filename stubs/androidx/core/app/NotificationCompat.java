// Stand-in for androidx.core NotificationCompat.Builder: builds through android.app.Notification.Builder.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {
    public static final int PRIORITY_HIGH = 1;

    public static class Builder {
        public final Notification mNotification = new Notification();
        public PendingIntent mContentIntent;
        public int mPriority;
        final Context context;
        final String channelId;
        CharSequence title;
        CharSequence text;

        public Builder(Context context, String channelId) {
            this.context = context;
            this.channelId = channelId;
        }

        // The real one caps the length; the texts here are short.
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            return text;
        }

        /**
         * Both setters return nothing, unlike the library's, which return the builder for chaining
         * and pass the text through limitCharSequenceLength.
         */
        public void setContentText(CharSequence text) {
            this.text = text;
        }

        public void setContentTitle(CharSequence title) {
            this.title = title;
        }

        // Sets or clears a Notification flag.
        public void setFlag(int flag, boolean on) {
            mNotification.flags = on ? mNotification.flags | flag : mNotification.flags & ~flag;
        }

        public Notification build() {
            Notification notification = new Notification.Builder(context, channelId)
                    .setContentTitle(title)
                    .setContentText(text)
                    .setTicker(mNotification.tickerText)
                    .setSmallIcon(mNotification.icon)
                    .setContentIntent(mContentIntent)
                    .setPriority(mPriority)
                    .build();
            notification.flags |= mNotification.flags;
            return notification;
        }
    }
}
