/*
 * Holds the health record activities returned by the server, with a response header and an update
 * timestamp, and turns the header's response code into an inbox status. Jackson fills the array
 * from the JSON key activityTracker and ignores unknown keys.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordActivity;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import java.math.BigInteger;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordListActivityResponseData extends BaseResponseData {
	
	/**
	 * BigInteger takes an integer of any size from JSON without overflow. It is set only through
	 * deserialization or the setter, not through the constructor.
	 */
	@JsonProperty("updatedTimeStamp")
	private BigInteger updatedTimeStamp;
	
	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("activityTracker")
	private HealthRecordActivity[] activityList;
	
	public HealthRecordListActivityResponseData () {}
	
	public HealthRecordListActivityResponseData (@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader, 
												 @JsonProperty("activityTracker")HealthRecordActivity[] activityList) {
		super();
		this.responseHeader = responseHeader;
		this.activityList = activityList;
	}

	public HealthRecordActivity[] getActivityList() {
		return activityList;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}
	
	@Override
	@JsonIgnore
	public Status getStatus() {
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		// Starting from an empty string means a missing header or a null code both reach the
		// comparison without a null check and end as STAT_ERROR. For example, a header with code
		// null gives "" and thus STAT_ERROR, while "200" gives STAT_GENERAL.
		String responseCode = "";
		
		if (getResponseHeader() != null) {
			responseCode = getResponseHeader().getResponseCode();
			if (responseCode == null)
				responseCode = "";
		}
		
		if (responseCode.equals("200"))
			status = StatusHealthRecordInbox.STAT_GENERAL;
		
		return status;
	}
	
	public BigInteger getUpdatedTimeStamp() {
		return updatedTimeStamp;
	}

	public void setActivityList(HealthRecordActivity[] activityList) {
		this.activityList = activityList;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setUpdatedTimeStamp(BigInteger updatedTimeStamp) {
		this.updatedTimeStamp = updatedTimeStamp;
	}
}
