/*
 * Builds a patient-profile request for the by-status address: the constructor puts the profile id
 * into the preset PatientId, and getJSONRequest writes requestHeader, patientId and the optional
 * patientProfile as JSON with nulls left out. The fields, constructors and serialization match
 * GetPatientProfileRequestData; only getUrl differs, reading getPatientProfileByStatusUrl from the
 * app properties. Setters may replace any part before getJSONRequest is called.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.models.UserAccount;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.map.annotate.JsonSerialize.Inclusion;
import org.json.JSONObject;

public class GetPatientProfilebyStatusRequestData extends BaseRequestData {

	/**
	 * Stays null unless setPatientProfile is called, in which case NON_NULL keeps the
	 * patientProfile key out of the body.
	 */
	@JsonProperty(value = "patientProfile")
	private PatientProfile patientProfile;
	
	@JsonProperty(value = "requestHeader")
	private RequestHeader requestHeader = new RequestHeader();
	
	@JsonProperty(value = "patientId")
	private PatientId patientId = new PatientId();
	

	public GetPatientProfilebyStatusRequestData(
			RequestContext requestContext, int requestTag, String patientProfileId, UserAccount userAccount, boolean displayDialog) {
		super("GetPatientProfileReques", requestContext, requestTag,
				displayDialog);
		patientId.setPatientProfileId(patientProfileId);
	}
	
	public GetPatientProfilebyStatusRequestData(
			RequestContext requestContext, int requestTag, String patientProfileId, boolean displayDialog) {
		super("GetPatientProfileReques", requestContext, requestTag,
				displayDialog);
		// The profile id is stored in the PatientId built at field initialization, so getPatientId
		// returns it right after construction.
		patientId.setPatientProfileId(patientProfileId);
	}
	
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		// Applies to nested beans as well, so e.g. a PatientId with only its profile id set is
		// written without its other null fields.
		mapper.setSerializationInclusion(Inclusion.NON_NULL);
		String data = mapper.writeValueAsString(this);
		return new JsonRequest(data, JSONObject.class);
	}
	
	public PatientId getPatientId() {
		return patientId;
	}

	public PatientProfile getPatientProfile() {
		return patientProfile;
	}

	public RequestHeader getRequestHeader() {
		return requestHeader;
	}
	
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties()
				.getPatientProfileByStatusUrl();
	}

	/**
	 * A new PatientId replaces the one holding the constructor's profile id.
	 */
	public void setPatientId(PatientId patientId) {
		this.patientId = patientId;
	}

	public void setPatientProfile(PatientProfile patientProfile) {
		this.patientProfile = patientProfile;
	}

	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

}
