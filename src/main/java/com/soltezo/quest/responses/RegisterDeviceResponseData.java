/*
 * Holds the decoded device registration reply: a WebPHR response header and the
 * registerDeviceResponse block, with unknown JSON keys skipped. getStatus does not inspect the
 * header and always returns null, so any status check has to go through getResponseHeader.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.RegisterDeviceResponse;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <b>Class Description : </b>RegisterDeviceResponseData<br><br>
 *
 * <b>File : </b> RegisterDeviceResponseData<br><br>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterDeviceResponseData extends BaseResponseData {

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;

	@JsonProperty("registerDeviceResponse")
	private RegisterDeviceResponse registerDeviceResponse;

	/**
	 * Only the registration block gets an empty object; the header has none, so getResponseHeader
	 * returns null when the reply lacks that key.
	 */
	public RegisterDeviceResponseData() {
		registerDeviceResponse = new RegisterDeviceResponse();
	}

	public RegisterDeviceResponse getRegisterDeviceResponse() {
		return registerDeviceResponse;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {
		return null;
	}

	public void setRegisterDeviceResponse(RegisterDeviceResponse registerDeviceResponse) {
		this.registerDeviceResponse = registerDeviceResponse;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
