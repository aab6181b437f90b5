/*
 * Handles push callbacks from the GCM client library. onMessage turns an incoming message into a
 * status-bar notification, or into an immediate launch of GazelleConfirmationActivity when the app
 * is in the foreground. onRegistered sends the new registration id to the server through
 * RequestExecutor, and responseListener marks the device as registered on the server only when
 * that request succeeds. getSenderIds picks the sender id from the environment saved in shared
 * preferences. The error, unregister and deleted-message callbacks do nothing.
 */
package com.soltezo.quest.notification;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;

import com.soltezo.quest.app.AppState;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.sync.ResponseListener;
import com.soltezo.quest.net.ServiceResult;
import com.soltezo.quest.net.service.RequestExecutor;
import com.soltezo.quest.models.NotificationRegistration;
import com.soltezo.quest.models.RegistrationIdDto;
import com.soltezo.quest.requests.SyncRegistrationIdInfoRequestData;
import com.soltezo.quest.responses.BaseResponseData;
import com.soltezo.quest.screens.GazelleActivity;
import com.soltezo.quest.screens.GazelleConfirmationActivity;
import com.soltezo.quest.screens.HomeActivity;
import com.soltezo.quest.util.RegexPatterns;
import com.google.android.gcm.GCMBaseIntentService;
import com.google.android.gcm.GCMRegistrar;
import com.talrovio.GazelleApplication;
import com.talrovio.R;

/**
 * Manages notification on the device that receives messages
 * Once a message is received, it creates a custom message
 * on the receiver's device with the message payload
 */

public class GCMIntentService extends GCMBaseIntentService {

    /**
     * Callback listener for network request's in this class
     */
    private ResponseListener responseListener = new ResponseListener() {
        // Runs when the registration request sent from onRegistered completes; a failed result
        // leaves GCMRegistrar's on-server flag as it was.
        @Override
        public void handleResponse(ServiceResult serviceResult,
                               BaseResponseData responseData) {
            if (serviceResult.isSuccess()) {
                GCMRegistrar.setRegisteredOnServer(getBaseContext(), true);
            }

        }
    };

    public GCMIntentService() {
    }

    public GCMIntentService(String senderId) {
        super(senderId);
    }

    @SuppressLint("NewApi")
    @Override
    protected void onMessage(Context context, Intent intent) {

        // Only intents that carry a message extra are handled; any other push is ignored.
        if (intent.hasExtra("message")) {
            String value = intent.getExtras().getString("message");
            // Keeps the latest message text in a static field that is shared across the app
            // process.
            RegexPatterns.pushMessage = value;
            Intent i = null;
            // A non-null, non-empty password in the user session selects the HomeActivity path; a
            // null or empty password opens the confirmation screen with the message attached.
            if (GazelleApplication.getInstance().getUserSession()
                    .getPassword() != null
                    && GazelleApplication.getInstance().getUserSession()
                    .getPassword().length() > 0) {
                i = new Intent(context.getApplicationContext(),
                        HomeActivity.class);
                // NEW_TASK is required because the activity is started from a service context, and
                // CLEAR_TOP drops any activities above an existing HomeActivity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                // An exact match with either of the two fixed texts sets pendingPushType to 1, and
                // any other text sets it to 2. The value is a static on GazelleActivity, so it
                // stays set until other code changes it.
                if ("You have a notification.".equals(value)
                        || "Usted tiene una notificacion.".equals(value)) {
                    GazelleActivity.pendingPushType = 1;

                } else {
                    GazelleActivity.pendingPushType = 2;
                }

            } else {
                i = new Intent(context.getApplicationContext(),
                        GazelleConfirmationActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("push_notification", true);
                i.putExtra("message", value);


            }

            // Request code 0 with FLAG_UPDATE_CURRENT reuses a single PendingIntent, so each new
            // message replaces the extras of the previous one.
            PendingIntent pIntent = PendingIntent.getActivity(
                    context.getApplicationContext(), 0, i,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Uri alarmSound = RingtoneManager
                    .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            Notification notification;
            NotificationManager mNotificationManager = null;
            // API level 11 and above use the platform builder, and older levels use
            // NotificationCompat. Both produce the same title, text, icon, sound, tap intent and
            // auto-cancel setting.
            if (Build.VERSION.SDK_INT >= 11) {
                notification = new Notification.Builder(context)
                        .setContentTitle(context.getString(R.string.app_name_val))
                        .setContentText(value).setSmallIcon(R.drawable.ic_launcher)
                        .setSound(alarmSound).setContentIntent(pIntent)
                        .setAutoCancel(true)
                        .build();
                mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            } else {
                NotificationCompat.Builder notificationCompat = new NotificationCompat.Builder(
                        context);
                notificationCompat
                        .setContentTitle(context.getString(R.string.app_name_val))
                        .setContentText(value);
                notificationCompat.setSmallIcon(R.drawable.ic_launcher);
                notificationCompat.setSound(alarmSound);
                notificationCompat.setContentIntent(pIntent);
                notificationCompat.setAutoCancel(true);
                notification = notificationCompat.build();
                mNotificationManager = (NotificationManager) context
                        .getSystemService(Context.NOTIFICATION_SERVICE);
            }
            // In the background the notification is posted with id 0, so a newer message replaces
            // an older one instead of stacking.
            if(!AppState.isAppInForeground()) {
                mNotificationManager.notify(0, notification);
            }
            else{
                // In the foreground no notification is shown. The confirmation screen opens at
                // once with the message extras, whatever the session state.
                Intent confirIntent = new Intent(context, GazelleConfirmationActivity.class);
                confirIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                confirIntent.putExtra("push_notification", true);
                confirIntent.putExtra("message", value);
                context.startActivity(confirIntent);
            }
        }
    }

    @Override
    protected boolean onRecoverableError(Context context, String errorId) {
        return super.onRecoverableError(context, errorId);
    }

    @Override
    public void onError(Context context, String errorId) {

    }

    /**
     * Wraps the id received from GCM in a single registration record and hands the request to a
     * new RequestExecutor, with responseListener as the callback.
     */
    @Override
    protected void onRegistered(Context context, String registrationId) {
        // Request code 174 is the integer that BaseRequestData keeps as this request's type, and
        // isDBFirst is false.
        SyncRegistrationIdInfoRequestData requestData = new SyncRegistrationIdInfoRequestData(
                RequestContext.SYNC, 174, false);

        NotificationRegistration[] notificationRegList = new NotificationRegistration[1];
        NotificationRegistration notificationRegistration = new NotificationRegistration();
        notificationRegistration.setRegistrationIdDto(new RegistrationIdDto());
        notificationRegistration.getRegistrationIdDto().setRegistrationId(
                registrationId);

        notificationRegList[0] = notificationRegistration;

        // Places the one-element array into the request's registration holder.
        requestData
                .getNotificationRegistrations()
                .setNotificationRegistration(notificationRegList);
        new RequestExecutor().execute(requestData, responseListener);
    }

    @Override
    protected void onUnregistered(Context context, String registrationId) {

    }


    @Override
    protected void onDeletedMessages(Context context, int total) {

    }

    /**
     * Reads the environment saved under selected_env_key; when nothing is saved, the default
     * equals the production comparison value, so an install with no saved choice uses the
     * production sender id.
     */
    @Override
    protected String[] getSenderIds(Context context) {
        String[] str;
        SharedPreferences properties = context
                .getSharedPreferences("environment_selection", Context.MODE_APPEND);
        String env = properties.getString("selected_env_key",
                "https://services.example/");
        // The comparison ignores case; any other stored value, including an empty string, selects
        // the test sender id.
        if (env != null && env.length() > 0
                && env.equalsIgnoreCase("https://services.example/")) {
            str = new String[]{"PRODUCTION_GCM_SENDER_ID"};
        } else {
            str = new String[]{"TEST_GCM_SENDER_ID"};
        }
        return str;
    }
}
