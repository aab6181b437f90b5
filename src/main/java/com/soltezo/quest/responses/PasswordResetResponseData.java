/*
 * Holds the decoded body of a password reset reply: a response header, a security profile and a
 * patient id, each bound to its JSON key, with unknown keys skipped. Each field starts as a fresh
 * empty object, so the getters return non-null unless a setter or the parser stores null.
 * getStatus looks only at the header's response code to decide success.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusPasswordReset;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/** 
 <b>Class Description : </b>PasswordResetResponseData<br><br>
 *
 * <b>Description : </b> This class is used to parse the json api response data for password reset function  
 * 
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PasswordResetResponseData extends BaseResponseData {
	public PatientId getPatientId() {
		return patientId;
	}

	public ResponseHeader getResponseHeader() {
		return responseHeader;
	}

	public SecurityProfile getSecurityProfile() {
		return securityProfile;
	}

	@JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();
    
    @JsonProperty("securityProfile")
    public SecurityProfile securityProfile = new SecurityProfile();
    
    @JsonProperty("patientId")
    public PatientId patientId = new PatientId();

	@Override
	public Status getStatus() {
		// Failure is the default, and only the exact code "0" turns it into success; a null
		// header, a null or empty code, or any other code such as "200" all give STAT_FAIL.
		Status status = StatusPasswordReset.STAT_FAIL;	
		String responseCode = "";
		if(responseHeader != null) {
			responseCode = responseHeader.getResponseCode();
		}
		if(responseCode != null && responseCode.length() > 0) {
			if (responseCode.equals("0")) {
				status = StatusPasswordReset.STAT_SUCCESS;
			}
		}
		return status;
	}

	public void setPatientId(PatientId patientId) {
		this.patientId = patientId;
	}

	public void setResponseHeader(ResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}

	public void setSecurityProfile(SecurityProfile securityProfile) {
		this.securityProfile = securityProfile;
	}
	
}
