/*
 * Registers the device's Firebase Cloud Messaging token with a notification hub on a worker thread
 * and records the result. It opens an encrypted preferences file, fetches the token and saves it
 * through SharedPrefutil. With no stored registration ID it registers for the first time; with a
 * stored token that differs from the current one it registers again; otherwise it does nothing
 * more. Each registration installs a CustomNotificationListener on the hub and saves the
 * registration ID and token to both stores. Any exception ends the work and is only logged.
 */
package com.talrovio.notifications;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.microsoft.windowsazure.messaging.NotificationHub;
import com.talrovio.util.Utility;

import pay.insurance.com.insurancepay.util.SharedPrefutil;

public class RegistrationIntentService extends IntentService {
    private static final String TAG = "RegIntentService";
    /**
     * Holds the token for the current run; it starts empty and is replaced by the fetched token.
     */
    String FCM_token = "";
    private NotificationHub hub;


    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The master key and encrypted file are created before any network call, so a keystore
        // failure skips registration and lands in the catch.
        try {
            //for encrypted sharedpref
            MasterKey mainKey = new MasterKey.Builder(RegistrationIntentService.this, "_androidx_security_master_key_")
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    RegistrationIntentService.this,
                    "ReviewSharedPreferences",
                    mainKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

            FCM_token = FirebaseInstanceId.getInstance().getToken();
            // Falls back to FirebaseMessaging only when the instance-ID token is an empty string;
            // a null token stays null.
            if(FCM_token != null && FCM_token.equals("")){
                FCM_token = FirebaseMessaging.getInstance().getToken().getResult();
            }

            Utility.Companion.showLog("token :::::::::::::" , "" + FCM_token);
            Utility.Companion.showLog(TAG, "FCM Registration Token: New" + FCM_token);

            // The plain store gets the token on every run, even when no registration follows.
            SharedPrefutil.Companion.savePreferences(RegistrationIntentService.this, "FCM", FCM_token);
            Utility.Companion.showLog(TAG, "FCM Registration Token: " + FCM_token);

            // A stored registration ID means this device is already registered with the hub.
            if (sharedPreferences.getString("registrationID", null) == null) {
                NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
                        NotificationSettings.HubListenConnectionString, this);
                Utility.Companion.showLog(TAG, "Attempting a new registration with NH using FCM token : " + FCM_token);
              // register blocks on the network, which is allowed because onHandleIntent runs on
              // the service's worker thread.
              String regID = hub.register(FCM_token).getRegistrationId();
                com.microsoft.windowsazure.messaging.notificationhubs.NotificationHub.setListener(new CustomNotificationListener());

                Utility.Companion.showLog("HubToken",regID+"");
                String message = "New NH Registration Successfully - RegId : " + regID;
                Utility.Companion.showLog(TAG, message);
                // These writes happen only after register returns, so a failed registration stores
                // no registration ID and the next run tries again.
                sharedPreferences.edit().putString("registrationID", regID).apply();
                sharedPreferences.edit().putString("FCMtoken", FCM_token).apply();
                sharedPreferences.edit().putString("FCM", FCM_token).apply();
                SharedPrefutil.Companion.savePreferences(RegistrationIntentService.this, "ANHKEY",regID);
                SharedPrefutil.Companion.savePreferences(RegistrationIntentService.this, "FCM", FCM_token);
            }

            // Re-register when the stored token differs from the current one.
            else if (!sharedPreferences.getString("FCMtoken", "").equals(FCM_token)) {
                // Reached when a registration ID exists but the stored token differs; an absent
                // FCMtoken reads as an empty string, so it counts as different from any fetched
                // token.
                NotificationHub hub = new NotificationHub(NotificationSettings.HubName,
                        NotificationSettings.HubListenConnectionString, this);
                Utility.Companion.showLog(TAG, "NH Registration refreshing with token : " + FCM_token);
                String regID = hub.register(FCM_token).getRegistrationId();
                Utility.Companion.showLog("HubToken",regID+"");
                com.microsoft.windowsazure.messaging.notificationhubs.NotificationHub.setListener(new CustomNotificationListener());

                String message = "New NH Registration Successfully - RegId : " + regID;
                Utility.Companion.showLog(TAG, message);
                sharedPreferences.edit().putString("registrationID", regID).apply();
                sharedPreferences.edit().putString("FCMtoken", FCM_token).apply();
                SharedPrefutil.Companion.savePreferences(RegistrationIntentService.this, "ANHKEY",regID);
                SharedPrefutil.Companion.savePreferences(RegistrationIntentService.this, "FCM", FCM_token);
            }
        } catch (Exception e) {
            Utility.Companion.showLog("Failed to complete registration", e.toString());
        }
    }
}
