/*
 * On each broadcast, reads a Notification and an int id from the intent extras and hands both to
 * the system NotificationManager to post.
 */
package betting.tips.probet.utilities;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the alarm set by LocalNotification and posts the notification it carries under its id.
 */
public class NotificationPublisher extends BroadcastReceiver {

    /**
     * Extra keys the sender of the intent must use with these exact strings.
     */
    public static final String NOTIFICATION_ID = "notification_id";
    public static final String NOTIFICATION = "notification";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = intent.getParcelableExtra(NOTIFICATION);
        // A missing id gives 0; posting under an id that is already showing replaces that
        // notification.
        int id = intent.getIntExtra(NOTIFICATION_ID, 0);
        notificationManager.notify(id, notification);
    }
}
