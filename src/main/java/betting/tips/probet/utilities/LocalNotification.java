/*
 * Schedules and cancels local notifications through AlarmManager, and keeps a match id and a URL
 * in a shared instance for other code to read. scheduleNotification builds the notification, packs
 * it into a broadcast to NotificationPublisher keyed by identifier, and sets an exact wake-up
 * alarm. removeNotification rebuilds a matching broadcast PendingIntent with the same identifier
 * and cancels both it and its alarm. Tapping the notification opens SplashActivity.
 */
package betting.tips.probet.utilities;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import betting.tips.probet.R;
import betting.tips.probet.activities.SplashActivity;

public class LocalNotification {

    private static LocalNotification _instance = null;
    /**
     * -1 marks that no match id is stored, as containsMatchId checks, so a real id of -1 can't be
     * told apart from none.
     */
    private int matchId = -1;
    /**
     * null marks that no URL is stored, as containsUrl checks.
     */
    private String url = null;

    public static LocalNotification getInstance() {
        if (_instance == null) {
            synchronized (LocalNotification.class) {
                if (_instance == null) {
                    _instance = new LocalNotification();
                }
            }
        }

        return _instance;
    }

    public static void scheduleNotification (Context context, String title, String message, long futureInMillis, int identifier) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setContentTitle(title)
                .setContentText(message)
                .setAutoCancel(true)
                .setSmallIcon(R.mipmap.ic_launcher_rounded)
                .setLargeIcon(((BitmapDrawable) context.getResources().getDrawable(R.mipmap.ic_launcher_rounded)).getBitmap())
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));

        Intent intent = new Intent(context, SplashActivity.class);
        // The identifier is the request code, so each id gets its own PendingIntent, and
        // FLAG_CANCEL_CURRENT replaces an earlier one made with the same id.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, identifier, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);

        Notification notification = builder.build();
        Intent notificationIntent = new Intent(context, NotificationPublisher.class);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION_ID, identifier);
        notificationIntent.putExtra(NotificationPublisher.NOTIFICATION, notification);
        PendingIntent pendingIntentCall = PendingIntent.getBroadcast(context, identifier, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // futureInMillis is wall-clock time in milliseconds since the epoch; RTC_WAKEUP wakes the
        // device when that time passes, and an alarm set with the same PendingIntent replaces the
        // earlier one.
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, futureInMillis, pendingIntentCall);
    }

    public static void removeNotification (Context context, int identifier) {
        Intent intent = new Intent(context, NotificationPublisher.class);
        // PendingIntent matching compares the target and request code but not extras, so this
        // intent without extras still matches the one scheduled with the same identifier.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, identifier, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        pendingIntent.cancel();

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.cancel(pendingIntent);
    }

    public void setMatchId(int id) {
        matchId = id;
    }

    public int getMatchId() {
        return matchId;
    }

    public boolean containsMatchId() {
        return matchId != -1;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean containsUrl() {
        return url != null;
    }
}
