/*
 * Builds the security answers check request. The constructor turns a list of SecurityQuestion
 * objects into a SecurityHints array on the securityProfile. getJSONRequest writes that profile, a
 * default patientId and a default requestHeader as JSON, and getUrl reads the endpoint from the
 * application properties.
 */
package com.soltezo.quest.requests;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.models.SecurityQuestion;
import com.soltezo.quest.net.JsonRequest;
import com.soltezo.quest.net.RequestContext;
import com.talrovio.GazelleApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.ObjectMapper;
import org.json.JSONObject;

public class GazelleCheckSecurityAnswersRequestData extends BaseRequestData {

	@JsonProperty("requestHeader")
	private RequestHeader requestHeader = new RequestHeader();

	@JsonProperty("securityProfile")
	private SecurityProfile securityProfile = new SecurityProfile();

	@JsonProperty("patientId")
	private PatientId patientId = new PatientId();

	public GazelleCheckSecurityAnswersRequestData(
			RequestContext requestContext, int requestCode,
			ArrayList mSecurityQuestions, boolean showProgressDialog) {
		super("login", requestContext, requestCode, showProgressDialog);
		// Runs after the field initializers, so securityProfile is already in place to receive the
		// hints.
		this.fillQuestionAndAsnwers(mSecurityQuestions);
	}

	/**
	 * Copies each question's text, answer and hint ID into a new SecurityHints, keeping list
	 * order; for two questions the array has length 2, with the first at index 0. Each element
	 * must be a SecurityQuestion, or the cast throws ClassCastException. An empty list gives a
	 * zero-length array, and a null list throws at size().
	 */
	private void fillQuestionAndAsnwers(ArrayList questions) {
		SecurityQuestion securityQuestion;
		SecurityHints securityHints;
		SecurityHints[] mSecurityHintsArray = new SecurityHints[questions.size()];
		int index = 0;
		for (Iterator iter = questions.iterator(); iter.hasNext();) {
			securityQuestion = (SecurityQuestion) iter.next();
			securityHints = new SecurityHints();
			securityHints.setSecurityQuestion(securityQuestion.getQuestion());
			securityHints.setSecurityAnswer(securityQuestion.getAnswer());
			securityHints.setSecurityHintId(securityQuestion
					.getQuestionHintID());
			mSecurityHintsArray[index] = securityHints;
			index++;
		}
		// Replaces any hints the profile held with the new array.
		securityProfile.setSecurityHints(mSecurityHintsArray);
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

	@Override
	public String getUrl() {
		return GazelleApplication.getInstance().getAppProperties().getCheckSecurityAnswersUrl();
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
