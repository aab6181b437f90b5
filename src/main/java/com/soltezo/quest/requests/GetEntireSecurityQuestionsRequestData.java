/*
 * Builds the JSON body for a request that carries a request header, a registration header and a
 * patient id, and points it at the security-questions address from the app properties. The caller
 * constructs it, then getJSONRequest writes the annotated fields and getUrl supplies the target.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.models.PatientId;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GetEntireSecurityQuestionsRequestData extends BaseRequestData {
	
	@JsonProperty(value = "requestHeader")
	private RequestHeader requestHeader = new RequestHeader();
	
	/**
	 * Typed as a RequestHeader but sent under the registrationRequest key; it starts as a fresh
	 * instance and has no setter.
	 */
	@JsonProperty(value = "registrationRequest")
	private RequestHeader registrationRequest = new RequestHeader();
	
	@JsonProperty(value = "patientId")
	private PatientId patientId = new PatientId();
	
	public GetEntireSecurityQuestionsRequestData(
			RequestContext requestContext, int requestTag, boolean displayDialog) {
		super("GetEntireSecurityQuestions", requestContext, requestTag,
				displayDialog);
		// Both ids are set to empty strings, so the body carries blank values instead of whatever
		// a new PatientId starts with.
		patientId.setEmpiPatientId("");
		patientId.setPatientProfileId("");
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		// No NON_NULL setting here, so any null property is still written out as null.
		ObjectMapper mapper = new ObjectMapper();
		String data = mapper.writeValueAsString(this);
		return new JsonRequest(data, JSONObject.class);
	}
	
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties()
				.getEntireSecurityQuestionsUrl();
	}

}
