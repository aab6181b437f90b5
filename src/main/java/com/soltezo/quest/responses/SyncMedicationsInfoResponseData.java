/*
 * Maps a medications sync reply from JSON into a header and a Medications object, and derives a
 * status from the header's response code. Jackson uses the annotated constructor, and unknown JSON
 * fields are ignored. The status is recomputed on every getStatus call from the current header.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.Medications;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncMedicationsInfoResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SyncMedicationsInfoResponseData extends BaseResponseData{

    public SyncMedicationsInfoResponseData(){}

	@JsonProperty("responseHeader")
	private WebPHRResponseHeader responseHeader;
	
	@JsonProperty("medications")
	private Medications medications;


	/**
	 * Both values are bound by JSON property name; either is null when absent.
	 */
	@JsonCreator
	public SyncMedicationsInfoResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("medications")Medications medications) {
		super();

		this.responseHeader = responseHeader;
		this.medications = medications;
	}

	public Medications getMedications() {
		return medications;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {

		// A missing header or code becomes "", which no branch matches, so the result stays
		// STAT_ERROR.
		String responseCode = "";
		if(responseHeader!=null){
			responseCode = responseHeader.getResponseCode();
			if(responseCode==null) {
				responseCode = "";
			}
		}

		// The local variable has the concrete status type, and it is returned as Status.
		// StatusSyncMedicationsInfoResponse must therefore be assignable to Status.
		StatusSyncMedicationsInfoResponse result = StatusSyncMedicationsInfoResponse.STAT_ERROR;
        if (responseCode.equals("200")) {
            result = StatusSyncMedicationsInfoResponse.STAT_GENERAL;
        }else if (responseCode.equals("400")) {
            result = StatusSyncMedicationsInfoResponse.STAT_ERROR;
        }else if (responseCode.equals("J-10022")) {
            result = StatusSyncMedicationsInfoResponse.STAT_J_10022;
        }else if (responseCode.equals("MC-10008")) {
            result = StatusSyncMedicationsInfoResponse.STAT_MC_10008;
        }else if (responseCode.equals("MED-10004")) {
            result = StatusSyncMedicationsInfoResponse.STAT_MED_10004;
        }else if (responseCode.equals("MED-10005")) {
            result = StatusSyncMedicationsInfoResponse.STAT_MED_10005;
        }else if (responseCode.equals("MED-10006")) {
            result = StatusSyncMedicationsInfoResponse.STAT_MED_10006;
        }else if (responseCode.equals("J-10023")) {
            result = StatusSyncMedicationsInfoResponse.STAT_J_10023;
        }

		return result;
	}

	public void setMedications(Medications medications) {
		this.medications = medications;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
