/*
 * Holds the parsed reply to a dependent sync, pairing the response header with the returned
 * dependents array. getStatus maps the header's code onto the dependant-response success and fail
 * statuses rather than the inbox ones, and it ignores the array's contents.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.HealthRecordDependent;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusDependantResponse;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordSyncDependentResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;
    @JsonProperty("dependent")
    private HealthRecordDependent[] dependent;
    
    public HealthRecordSyncDependentResponseData() {
    	
    }
    
	public HealthRecordSyncDependentResponseData(
			@JsonProperty("responseHeader")WebPHRResponseHeader response,
			@JsonProperty("dependent") HealthRecordDependent[] dependent) {
		this.responseHeader = response;
		this.dependent = dependent;
	}
	
	/**
	 * Returns the stored array itself, not a copy. It is null when the reply had no dependent key.
	 */
	public HealthRecordDependent[] getDependent() {
		return dependent;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		// Defaults to STAT_FAIL. A null header or null code becomes "", so only a code equal to
		// "200" yields STAT_SUCCESS; for example, "404" or "" both stay STAT_FAIL.
		Status status = StatusDependantResponse.STAT_FAIL;
		String responseCode = "";
		
		if (this.getResponseHeader() != null) {
			responseCode = this.getResponseHeader().getResponseCode();
			responseCode = (responseCode != null? responseCode: "");
		}
		
		if (responseCode.equals("200")) {
			status = StatusDependantResponse.STAT_SUCCESS;
		}
		
		return status;
	}

	public void setDependent(HealthRecordDependent[] dependent) {
		this.dependent = dependent;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
