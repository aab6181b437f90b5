/*
 * Handles push messages delivered by the notification hub. When the app is in the background, it
 * posts a system notification that opens MainActivity. When the app is in the foreground, it
 * starts MainActivity directly with the message title and body as extras. The foreground or
 * background decision comes from NotificationUtils.
 */
package com.talrovio.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;

import androidx.core.app.NotificationCompat;

import com.microsoft.windowsazure.messaging.notificationhubs.NotificationListener;
import com.microsoft.windowsazure.messaging.notificationhubs.NotificationMessage;
import com.talrovio.MainActivity;
import com.talrovio.R;

import java.util.Random;

public class CustomNotificationListener implements NotificationListener {

    private void sendNotification(String title, String message, Context context) {
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.addFlags(67108864);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // ONE_SHOT lets the tap fire the intent once, and IMMUTABLE keeps the receiver from
        // filling in the intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Posts on channel ID "1" at high priority with the round launcher icon.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "1").setContentText(message).setContentTitle(title).setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.mipmap.ic_launcher_round).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        notificationBuilder.setContentIntent(pendingIntent);
        // The ID is 0–999 from a Random seeded with the current time, and a notify call with an ID
        // already showing replaces that notification.
        manager.notify(new Random(System.currentTimeMillis()).nextInt(1000), notificationBuilder.build());
    }

    @Override
    public void onPushNotificationReceived(Context context, NotificationMessage mNotificationMessage) {
        String title = mNotificationMessage.getTitle();
        String message = mNotificationMessage.getBody();
        if (NotificationUtils.isAppIsInBackground(context)) {
            // A null or empty title switches to a fixed fallback title and text, so the received
            // body is then not shown.
            if (title != null && !title.isEmpty()) {
                sendNotification(title, message, context);
            } else
                sendNotification("TalroVio", "Talrovio", context);
        } else {
            Intent resultIntent = new Intent(context, MainActivity.class);
            resultIntent.putExtra("from", "push_notifications");
            resultIntent.putExtra("title", title);
            resultIntent.putExtra("message", message);
            // NEW_TASK is required here because the context passed in is not necessarily an
            // Activity.
            resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(resultIntent);
        }
    }
}
