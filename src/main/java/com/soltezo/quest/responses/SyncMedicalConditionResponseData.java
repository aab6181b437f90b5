/*
 * Maps a medical-conditions sync reply from JSON into a header and a MedicalConditions object, and
 * reports a status. The status is two-valued. Only code "200" gives STAT_GENERAL; a missing
 * header, a null code or any other code gives STAT_ERROR.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.MedicalConditions;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncMedicalConditionResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedicalConditionResponseData extends BaseResponseData{

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("medicalConditions")
	private MedicalConditions medicalConditions;


	public SyncMedicalConditionResponseData(){

	}

	@JsonCreator
	public SyncMedicalConditionResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("medicalConditions")MedicalConditions medicalConditions) {
		super();

		this.responseHeader = responseHeader;
		this.medicalConditions = medicalConditions;
	}

	public MedicalConditions getMedicalConditions() {
		return medicalConditions;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@JsonIgnore
	@Override
	public Status getStatus() {

		Status result = StatusSyncMedicalConditionResponse.STAT_ERROR;

		// Using "" for an absent header or code lets the single equals check below run without
		// null checks.
		String responseCode = "";
		if(responseHeader != null){
			responseCode = responseHeader.getResponseCode();
			if(responseCode == null) {
				responseCode = "";
			}
		}
		if(responseCode.equals("200")) {
			result = StatusSyncMedicalConditionResponse.STAT_GENERAL;
		}

		return result;
	}

	public void setMedicalConditions(MedicalConditions medicalConditions) {
		this.medicalConditions = medicalConditions;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
