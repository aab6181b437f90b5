// Stand-in: replaces the Azure Notification Hubs Android SDK's static entry point of this name. The real one receives
// messages through Firebase from the hub (a host that can't be had); here a run or test hands a message to
// deliver(), which passes it to the listener the app set, as the SDK does.
package com.microsoft.windowsazure.messaging.notificationhubs;

import android.content.Context;

public final class NotificationHub {
  private static NotificationListener listener;

  private NotificationHub() {}

  public static synchronized void setListener(NotificationListener l) { listener = l; }

  public static synchronized NotificationListener getListener() { return listener; }

  /** Hands a received message to the listener; returns false when none is set. */
  public static boolean deliver(Context context, NotificationMessage message) {
    NotificationListener l = getListener();
    if (l == null) return false;
    l.onPushNotificationReceived(context, message);
    return true;
  }
}
