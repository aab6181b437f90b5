/*
 * Wraps an array of NotificationRegistration entries under the JSON key notificationRegistration,
 * together with a globalAction string.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonProperty;

public class NotificationRegistrations {
	/**
	 * Defaults to "SyncAll" unless a caller changes it through setGlobalAction.
	 */
	@JsonProperty("globalAction")
	private String globalAction = "SyncAll";
	
	@JsonProperty("notificationRegistration")
	private NotificationRegistration[] notificationRegistration;
	
	public NotificationRegistrations() {
		super();
	}

	public String getGlobalAction() {
		return globalAction;
	}

	public NotificationRegistration[] getNotificationRegistration() {
		return notificationRegistration;
	}

	public void setGlobalAction(String globalAction) {
		this.globalAction = globalAction;
	}

	public void setNotificationRegistration(
			NotificationRegistration[] notificationRegistration) {
		this.notificationRegistration = notificationRegistration;
	}
}
