/*
 * Routes GCM broadcasts that the library's receiver gets to GCMIntentService by returning that
 * class's name.
 */
package com.soltezo.quest.notification;

import android.content.Context;

import com.google.android.gcm.GCMBroadcastReceiver;

public class GCMReceiver extends GCMBroadcastReceiver {

     @Override
     protected String getGCMIntentServiceClassName(Context context) {
          return GCMIntentService.class.getName();
     }
}
