/*
 * Holds a header and an array of MedAnalytes mapped from JSON. Unlike the other response types
 * here, it reports no status at all.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedAnalytesResponseData extends BaseResponseData{

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("medAnalytes")
	private MedAnalytes[] medAnalytes;

    public SyncMedAnalytesResponseData(){}

	public SyncMedAnalytesResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("medAnalytes") MedAnalytes[] medAnalytes) {
		super();

		this.responseHeader = responseHeader;
		this.medAnalytes = medAnalytes;
	}

	public MedAnalytes[] getMedAnalytes() {
		return medAnalytes;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	/**
	 * Always returns null, so any caller that reads the status of this response has to allow for
	 * null.
	 */
	@Override
	public Status getStatus() {

		return null;
	}

	public void setMedAnalytes(MedAnalytes[] medAnalytes) {
		this.medAnalytes = medAnalytes;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
