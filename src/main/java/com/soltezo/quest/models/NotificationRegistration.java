/*
 * Holds one notification registration entry: a RegistrationIdDto, an action type, an update
 * timestamp and a device type, each mapped to a JSON key. The constructor fills in defaults for
 * everything except registrationIdDto, which callers set themselves.
 */
package com.soltezo.quest.models;

import com.soltezo.quest.util.DateUtils2;

import org.codehaus.jackson.annotate.JsonProperty;

public class NotificationRegistration {
	@JsonProperty("registrationIdDto")
	private RegistrationIdDto registrationIdDto;
	
	@JsonProperty("actionType")
	private String actionType;
	
	/**
	 * These initial zeros are replaced in the constructor, so a newly built object never keeps
	 * them.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateTimeStamp = 0;
	
	@JsonProperty("deviceType")
	private int deviceType = 0;
	
	/**
	 * Sets actionType to "Add", stamps updateTimeStamp with DateUtils2.getCurrentTime() and sets
	 * deviceType to 3. Callers override these through the setters.
	 */
	public NotificationRegistration() {
		super();
		
		actionType = "Add";
		updateTimeStamp = DateUtils2.getCurrentTime();
		deviceType = 3;
	}
	
	public String getActionType() {
		return actionType;
	}

	public int getDeviceType() {
		return deviceType;
	}

	public RegistrationIdDto getRegistrationIdDto() {
		return registrationIdDto;
	}

	public long getUpdateTimeStamp() {
		return updateTimeStamp;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public void setDeviceType(int deviceType) {
		this.deviceType = deviceType;
	}

	public void setRegistrationIdDto(RegistrationIdDto registrationIdDto) {
		this.registrationIdDto = registrationIdDto;
	}

	public void setUpdateTimeStamp(long updateTimeStamp) {
		this.updateTimeStamp = updateTimeStamp;
	}
}
