package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown properties are skipped, so only the header and the message list are read from the
 * response.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDeleteInboxMessageResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	/**
	 * The nested type's string creator also lets this value arrive as a JSON string holding an
	 * encoded object, not only as an object.
	 */
	@JsonProperty("listInboxMsgResponse")
	private HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse listInboxMsgResponse;

	public HealthRecordDeleteInboxMessageResponseData() {
	}

	public HealthRecordDeleteInboxMessageResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
			@JsonProperty("listInboxMsgResponse") HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse listInboxMsgResponse) {
		this.responseHeader = responseHeader;
		this.listInboxMsgResponse = listInboxMsgResponse;
	}

	public HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse getListInboxMsgResponse() {
		return listInboxMsgResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public Status getStatus() {
		return null;
	}

	public void setListInboxMsgResponse(HealthRecordDeleteInboxMessageResponseData$ListInboxMsgResponse listInboxMsgResponse) {
		this.listInboxMsgResponse = listInboxMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

}
