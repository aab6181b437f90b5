/*
 * Stand-in for the legacy GCM client library's com.google.android.gcm.GCMRegistrar (not served by any
 * registry). There is no push service on the host: register() makes a local registration id and delivers it
 * to the app's GCMBroadcastReceiver as the registration callback; a run or test delivers messages by
 * sending a com.google.android.c2dm.intent.RECEIVE broadcast to that receiver.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.UUID;

public final class GCMRegistrar {

    private static final String PREFS = "com.google.android.gcm";

    private GCMRegistrar() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void checkDevice(Context context) {
    }

    public static void checkManifest(Context context) {
    }

    public static String getRegistrationId(Context context) {
        return prefs(context).getString("regId", "");
    }

    public static boolean isRegistered(Context context) {
        return getRegistrationId(context).length() > 0;
    }

    public static void register(Context context, String... senderIds) {
        String regId = "host-" + UUID.randomUUID();
        prefs(context).edit().putString("regId", regId).commit();
        Intent callback = new Intent(GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
        callback.putExtra(GCMConstants.EXTRA_REGISTRATION_ID, regId);
        deliver(context, callback);
    }

    public static void unregister(Context context) {
        prefs(context).edit().remove("regId").commit();
        Intent callback = new Intent(GCMConstants.INTENT_FROM_GCM_REGISTRATION_CALLBACK);
        callback.putExtra(GCMConstants.EXTRA_UNREGISTERED, context.getPackageName());
        deliver(context, callback);
    }

    /** Sends the intent to the app's receivers for it (the manifest's GCMBroadcastReceiver). */
    static void deliver(Context context, Intent intent) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
            if (info.receivers != null) {
                for (ActivityInfo receiver : info.receivers) {
                    Class<?> cls = Class.forName(receiver.name);
                    if (GCMBroadcastReceiver.class.isAssignableFrom(cls)) {
                        intent.setClassName(context.getPackageName(), receiver.name);
                        context.sendBroadcast(intent);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            // no receiver: nothing to tell
        }
    }

    public static boolean isRegisteredOnServer(Context context) {
        return prefs(context).getBoolean("onServer", false);
    }

    public static void setRegisteredOnServer(Context context, boolean flag) {
        prefs(context).edit().putBoolean("onServer", flag).commit();
    }

    public static void onDestroy(Context context) {
    }
}
