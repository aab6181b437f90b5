package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>SharePHRInfoResponse<br><br>
 *
 * <b>Description : </b> This class is used to parse the json api response data of sharing
 * phr information <br>
 *
 * <b>File : </b> SharePHRInfoResponse<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SharePHRInfoResponse extends BaseResponseData {
	@JsonProperty("responseHeader")
	private ResponseHeader responseHeader;

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	/**
	 * Always returns null, so callers that use the status must check for null; responseHeader is
	 * also null until set.
	 */
	@Override
	public Status getStatus() {
		return null;
	}
}
