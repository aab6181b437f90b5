/*
 * Jackson 1.x bean for one entry of a lab result summary list, whose fields are bound to JSON keys
 * by @JsonProperty and reached through plain getters and setters.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonProperty;

public class LabSummaryList {
	@JsonProperty("actionType")
	private String actionType;
	@JsonProperty("code")
	private String code;
	@JsonProperty("unreadInd")
	private boolean unreadInd;
	/**
	 * The JSON key is updateTimeStamp, but the field and its accessors use updateStamp. The
	 * annotation, not the accessor name, fixes the key on the wire.
	 */
	@JsonProperty("updateTimeStamp")
	private long updateStamp;
	
	public String getActionType() {
		return actionType;
	}
	public String getCode() {
		return code;
	}
	public long getUpdateStamp() {
		return updateStamp;
	}
	public boolean isUnreadInd() {
		return unreadInd;
	}
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setUnreadInd(boolean unreadInd) {
		this.unreadInd = unreadInd;
	}
	public void setUpdateStamp(long updateTimeStamp) {
		this.updateStamp = updateTimeStamp;
	}
}
