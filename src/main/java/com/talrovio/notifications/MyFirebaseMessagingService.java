/*
 * Receives Firebase Cloud Messaging messages and acts only on those that carry a notification
 * payload. In the foreground, it starts MainActivity at once with the title and body as extras. In
 * the background, it posts a high-priority system notification that opens MainActivity. Messages
 * without a notification payload are only logged.
 */
package com.talrovio.notifications;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talrovio.MainActivity;
import com.talrovio.R;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.e("remoteMessage"," rec "+(remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null));
        // Only the notification payload is read, and data fields of the message are not used.
        if(remoteMessage.getNotification()!=null){
            if (!NotificationUtils.isAppIsInBackground(MyFirebaseMessagingService.this)) {
                Intent resultIntent = new Intent(MyFirebaseMessagingService.this, MainActivity.class);
                resultIntent.putExtra("from", "push_notifications");
                resultIntent.putExtra("title", remoteMessage.getNotification().getTitle());
                resultIntent.putExtra("message", remoteMessage.getNotification().getBody());
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Starting an activity from a service needs the FLAG_ACTIVITY_NEW_TASK set just
                // above.
                startActivity(resultIntent);
            } else{
                sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), MyFirebaseMessagingService.this);

            }
        }
    }

    @Override
    public void onNewToken(String s) {
    }

    private void sendNotification(String title, String message, Context context) {
        Intent mIntent = new Intent(context, MainActivity.class);
        mIntent.addFlags(67108864);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // With request code 0 and ONE_SHOT, the pending intent opens MainActivity for a single
        // tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Uses channel "notification_channel" and the ic_new_push drawable, unlike the hub
        // listener's channel "1" and launcher icon.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "notification_channel").setContentText(message).setContentTitle(title)
                .setPriority(NotificationCompat.PRIORITY_HIGH).setSmallIcon(R.drawable.ic_new_push).setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL);
        notificationBuilder.setContentIntent(pendingIntent);
        // The ID is 0–999 from a clock-seeded Random, and an ID already on screen is replaced
        // rather than added.
        manager.notify(new Random(System.currentTimeMillis()).nextInt(1000), notificationBuilder.build());
    }
}
