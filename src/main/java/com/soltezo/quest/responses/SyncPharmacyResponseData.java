/*
 * Maps a pharmacy sync reply from JSON and reports whether it succeeded. The status is two-valued:
 * STAT_SUCCESS only when the header exists and its code is exactly "200", and STAT_FAIL otherwise.
 * The pharmacies payload does not affect the status.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.Pharmacies;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusPharmacyResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncPharmacyResponseData extends BaseResponseData{
	// Holds the response header and the pharmacies

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("pharmacies")
	private Pharmacies pharmacies;

	public SyncPharmacyResponseData(){
	}

	/**
	 * Jackson binds "responseHeader" and "pharmacies" here; an absent property arrives as null.
	 */
	@JsonCreator
	public SyncPharmacyResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("pharmacies")Pharmacies pharmacies) {
		super();

		this.responseHeader = responseHeader;
		this.pharmacies = pharmacies;
	}

	public Pharmacies getPharmacies() {
		return pharmacies;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@JsonIgnore
	@Override
	public Status getStatus() {

		StatusPharmacyResponse result = StatusPharmacyResponse.STAT_FAIL;
		// The checks are ordered so that a null header or a null code short-circuits before equals
		// is called, leaving STAT_FAIL.
		if(responseHeader != null && responseHeader.getResponseCode() != null &&
				responseHeader.getResponseCode().equals("200")) {
			result = StatusPharmacyResponse.STAT_SUCCESS;
		}
		return result;
	}

	public void setPharmacies(Pharmacies pharmacies) {
		this.pharmacies = pharmacies;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}


}
