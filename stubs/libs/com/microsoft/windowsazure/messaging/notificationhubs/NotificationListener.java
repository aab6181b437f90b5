// Stand-in: replaces the Azure Notification Hubs Android SDK interface of this name (see NotificationHub here).
package com.microsoft.windowsazure.messaging.notificationhubs;

import android.content.Context;

public interface NotificationListener {
  void onPushNotificationReceived(Context context, NotificationMessage message);
}
