/*
 * Builds the password check request. The constructor copies the login ID, password and security
 * hints into a SecurityProfile, and the patient profile ID into a PatientId. getJSONRequest then
 * writes these, along with a default RequestHeader, as JSON. The URL is read from the application
 * properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleCheckPasswordRequestData extends BaseRequestData {

	@JsonProperty("requestHeader")
	private RequestHeader requestHeader = new RequestHeader();

	@JsonProperty("securityProfile")
	private SecurityProfile securityProfile = new SecurityProfile();

	@JsonProperty("patientId")
	private PatientId patientId = new PatientId();

	/**
	 * Field initializers run after the super call and before this body, so securityProfile and
	 * patientId already exist when their setters are called here. requestHeader keeps its
	 * defaults.
	 */
	public GazelleCheckPasswordRequestData(RequestContext requestContext,
			int requestCode, SecurityHints[] securityHints,
			String patientProfileId, String gpui, String loginId,
			String password, boolean showProgressDialog) {
		// Passes "login" as the name, the same value the security answers request uses.
		super("login", requestContext, requestCode, showProgressDialog);
		securityProfile.setLoginId(loginId);
		securityProfile.setPassword(password);
		patientId.setPatientProfileId(patientProfileId);
		securityProfile.setSecurityHints(securityHints);
	}

	@Override
	public JsonRequest getJSONRequest() throws IOException {
		ObjectMapper objectMapper = new ObjectMapper();
		return new JsonRequest(objectMapper.writeValueAsString(this),
				JSONObject.class);
	}

	/**
	 * @return the patientId
	 */
	public PatientId getPatientId() {
		return patientId;
	}

	/**
	 * @return the requestHeader
	 */
	public RequestHeader getRequestHeader() {
		return requestHeader;
	}

	/**
	 * @return the securityProfile
	 */
	public SecurityProfile getSecurityProfile() {
		return securityProfile;
	}

	/**
	 * The check-password endpoint is read from the application properties on each call.
	 */
	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getCheckPasswordUrl();
	}

	/**
	 * @param patientId
	 *            the patientId to set
	 */
	public void setPatientId(PatientId patientId) {
		this.patientId = patientId;
	}

	/**
	 * @param requestHeader
	 *            the requestHeader to set
	 */
	public void setRequestHeader(RequestHeader requestHeader) {
		this.requestHeader = requestHeader;
	}

	/**
	 * @param securityProfile
	 *            the securityProfile to set
	 */
	public void setSecurityProfile(SecurityProfile securityProfile) {
		this.securityProfile = securityProfile;
	}
}
