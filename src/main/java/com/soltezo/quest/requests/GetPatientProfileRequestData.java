/*
 * Builds a patient-profile lookup request. The constructor stores the profile id inside the preset
 * PatientId. getJSONRequest writes requestHeader, patientId and the optional patientProfile as
 * JSON and leaves out nulls, and getUrl gives the patient-profile address from the app properties.
 * The setters let a caller swap any of the three parts before getJSONRequest runs, since the
 * fields are read only at that point.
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

public class GetPatientProfileRequestData extends BaseRequestData {
	
	/**
	 * Null unless setPatientProfile is called; under NON_NULL inclusion the patientProfile key is
	 * then absent from the body.
	 */
	@JsonProperty(value = "patientProfile")
	private PatientProfile patientProfile;
	
	@JsonProperty(value = "requestHeader")
	private RequestHeader requestHeader = new RequestHeader();
	
	@JsonProperty(value = "patientId")
	private PatientId patientId = new PatientId();
	

	public GetPatientProfileRequestData(
			RequestContext requestContext, int requestTag, String patientProfileId, UserAccount userAccount, boolean displayDialog) {
		super("GetPatientProfileReques", requestContext, requestTag,
				displayDialog);
		// The id goes into the PatientId created at field initialization; a null id stays null
		// inside it.
		patientId.setPatientProfileId(patientProfileId);
	}
	
	public GetPatientProfileRequestData(
			RequestContext requestContext, int requestTag, String patientProfileId, boolean displayDialog) {
		super("GetPatientProfileReques", requestContext, requestTag,
				displayDialog);
		patientId.setPatientProfileId(patientProfileId);
	}
	
	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		// The inclusion setting covers every bean this mapper writes, so null fields inside
		// requestHeader and patientId are dropped too. Example: after only the constructor, the
		// body has requestHeader and patientId but no patientProfile key.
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
				.getPatientProfileUrl();
	}

	/**
	 * Replacing patientId discards the profile id the constructor stored; passing null removes the
	 * patientId key from the body.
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
