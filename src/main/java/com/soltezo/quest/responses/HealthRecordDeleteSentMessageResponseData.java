package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown properties are skipped, so only the header and the sent-message list are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDeleteSentMessageResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	/**
	 * The nested type's string creator lets this value arrive either as an object or as a JSON
	 * string holding one.
	 */
	@JsonProperty("listSentMsgResponse")
	private HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse listSentMsgResponse;

	public HealthRecordDeleteSentMessageResponseData() {
	}

	public HealthRecordDeleteSentMessageResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
			@JsonProperty("ListSentMsgResponse") HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse listSentMsgResponse) {
		this.responseHeader = responseHeader;
		this.listSentMsgResponse = listSentMsgResponse;
	}

	public HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse getListSentMsgResponse() {
		return listSentMsgResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public Status getStatus() {
		return null;
	}

	public void setListSentMsgResponse(HealthRecordDeleteSentMessageResponseData$ListSentMsgResponse listSentMsgResponse) {
		this.listSentMsgResponse = listSentMsgResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

}
