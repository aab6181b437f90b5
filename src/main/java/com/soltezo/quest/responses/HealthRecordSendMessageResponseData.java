/*
 * Holds the parsed reply to a health-record send-message call and turns its header's response code
 * into an inbox status. Jackson fills responseHeader from its JSON key, skips unknown keys, and
 * getStatus reads only that header.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordSendMessageResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
   	private WebPHRResponseHeader responseHeader;
    
    public HealthRecordSendMessageResponseData() {
    	
    }
    
	public HealthRecordSendMessageResponseData(
		@JsonProperty("responseHeader")WebPHRResponseHeader response) {
		this.responseHeader = response;
	}
	
	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		// Starts at STAT_ERROR and switches to STAT_GENERAL only on an exact "200". A missing
		// header, a null code (mapped to "" first so equals cannot throw), or any other text such
		// as "201" keeps the error status.
		Status status = StatusHealthRecordInbox.STAT_ERROR;
		String responseCode = "";
		
		if (this.getResponseHeader() != null) {
			responseCode = this.getResponseHeader().getResponseCode();
			responseCode = (responseCode != null? responseCode: "");
		}
		
		if (responseCode.equals("200")) {
			status = StatusHealthRecordInbox.STAT_GENERAL;
		}
		
		return status;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

}
