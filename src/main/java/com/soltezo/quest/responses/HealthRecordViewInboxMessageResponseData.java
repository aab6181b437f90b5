/*
 * Holds the parsed reply to viewing one inbox message: the response header plus a
 * ViewInboxMsgResponse body. Both come from their JSON keys. getStatus looks only at the header,
 * so the body may be filled even when the status is an error.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ViewInboxMsgResponse;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class HealthRecordViewInboxMessageResponseData extends BaseResponseData {

    /**
     * Remains null if the reply carries no responseHeader key, which getStatus treats as
     * STAT_ERROR.
     */
    @JsonProperty("responseHeader")
   	private WebPHRResponseHeader responseHeader;
    @JsonProperty("viewInboxMsgResponse")
    private ViewInboxMsgResponse viewInboxMsgResponse;
    
    public HealthRecordViewInboxMessageResponseData() {
    	
    }
    
	public HealthRecordViewInboxMessageResponseData(
		@JsonProperty("responseHeader")WebPHRResponseHeader responseHeader,
		@JsonProperty("viewInboxMsgResponse")ViewInboxMsgResponse viewInboxMsgResponse) {
		this.responseHeader = responseHeader;
		this.viewInboxMsgResponse = viewInboxMsgResponse;
	}
	

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	@JsonIgnore
	public Status getStatus() {
		// The code must be exactly "200" for STAT_GENERAL. A null code is turned into "" first so
		// the equals call cannot throw.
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

	public ViewInboxMsgResponse getViewInboxMsgResponse() {
		return viewInboxMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setViewInboxMsgResponse(ViewInboxMsgResponse viewInboxMsgResponse) {
		this.viewInboxMsgResponse = viewInboxMsgResponse;
	}
}
