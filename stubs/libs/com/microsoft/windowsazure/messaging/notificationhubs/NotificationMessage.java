// Stand-in: replaces the Azure Notification Hubs Android SDK class of this name (see NotificationHub here).
package com.microsoft.windowsazure.messaging.notificationhubs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A received push: title, body and the data pairs sent with it. */
public class NotificationMessage {
  private final String title;
  private final String body;
  private final Map<String, String> data;

  public NotificationMessage(String title, String body, Map<String, String> data) {
    this.title = title;
    this.body = body;
    this.data = data == null ? Collections.emptyMap() : new HashMap<>(data);
  }

  public String getTitle() { return title; }

  public String getBody() { return body; }

  public Map<String, String> getData() { return Collections.unmodifiableMap(data); }
}
