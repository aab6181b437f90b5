package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>ShareIIFaxResponseData<br><br>
 *
 * <b>Description : </b> This class is used to throw the json api response data of sharing <br>
 *
 * <b>File : </b> ShareIIFaxResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ShareIIFaxResponseData extends BaseResponseData {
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
