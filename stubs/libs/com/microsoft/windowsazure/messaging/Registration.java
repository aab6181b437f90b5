// Stand-in: replaces the Azure Notification Hubs Android SDK class of this name (see NotificationHub here).
package com.microsoft.windowsazure.messaging;

/** A registration as the hub answers it: its id and the push handle it was made for. */
public class Registration {
  private final String registrationId;
  private final String pnsHandle;

  Registration(String registrationId, String pnsHandle) {
    this.registrationId = registrationId;
    this.pnsHandle = pnsHandle;
  }

  public String getRegistrationId() { return registrationId; }

  public String getPNSHandle() { return pnsHandle; }
}
