package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusHealthRecordInbox;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Unknown properties are skipped; only the header and the hub response are read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HealthRecordDownloadDocResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("hubDirectResponse")
	private HealthRecordDownloadDocResponseData$HubDirectResponse hubDirectResponse;

	public HealthRecordDownloadDocResponseData() {
	}

	public HealthRecordDownloadDocResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader,
											@JsonProperty("hubDirectResponse") HealthRecordDownloadDocResponseData$HubDirectResponse hubDirectResponse) {
		this.responseHeader     = responseHeader;
		this.hubDirectResponse  = hubDirectResponse;
	}

	public HealthRecordDownloadDocResponseData$HubDirectResponse getHubDirectResponse() {
		return hubDirectResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	/**
	 * Kept out of JSON output, since the status is derived from the header and not stored.
	 */
	@JsonIgnore
	public Status getStatus() {
		StatusHealthRecordInbox stat = StatusHealthRecordInbox.STAT_ERROR;
		// A missing header or response code gives STAT_ERROR. Only the exact text "200" gives
		// STAT_GENERAL; "404" or " 200" gives STAT_ERROR.
		if (this.getResponseHeader() != null && "200".equals(this.getResponseHeader().getResponseCode()))
			stat = StatusHealthRecordInbox.STAT_GENERAL;
		return stat;
	}

	public void setHubDirectResponse(HealthRecordDownloadDocResponseData$HubDirectResponse hubDirectResponse) {
		this.hubDirectResponse = hubDirectResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

}
