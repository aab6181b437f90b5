/*
 * Holds the hub name and listen connection string that the registration service reads when it
 * creates a hub client.
 */
package com.talrovio.notifications;

public class NotificationSettings {

    public static String HubName = "<NOTIFICATION_HUB_NAME>";
    public static String  HubListenConnectionString ="Endpoint=sb://hub-namespace.example/;SharedAccessKeyName=DefaultListenSharedAccessSignature;SharedAccessKey=<SHARED_ACCESS_KEY>";

}
