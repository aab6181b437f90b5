// Stand-in: replaces the Azure Notification Hubs Android SDK class of this name (the registration client), which no
// registry here serves and whose service is a host that can't be had. It registers locally: no network.
package com.microsoft.windowsazure.messaging;

import android.content.Context;

/** A hub client that records registrations in memory instead of calling the hub. */
public class NotificationHub {
  private final String notificationHubPath;

  public NotificationHub(String notificationHubPath, String connectionString, Context context) {
    if (notificationHubPath == null || connectionString == null) {
      throw new IllegalArgumentException("hub path and connection string are required");
    }
    this.notificationHubPath = notificationHubPath;
  }

  /** Registers the push handle (the FCM token); the id is stable for one hub and handle. */
  public Registration register(String pnsHandle, String... tags) throws Exception {
    if (pnsHandle == null || pnsHandle.isEmpty()) throw new IllegalArgumentException("pnsHandle is empty");
    String id = Integer.toHexString((notificationHubPath + "/" + pnsHandle).hashCode());
    return new Registration(id, pnsHandle);
  }
}
