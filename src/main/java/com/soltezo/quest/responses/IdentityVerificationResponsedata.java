/*
 * Holds the parsed identity-verification reply, a response header and an IdentityVerification
 * body, and turns the header's code into one of several verification statuses. Jackson builds it
 * through the annotated two-argument constructor. getStatus reads only the header code and matches
 * it against a fixed set of codes.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.IdentityVerification;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusIdentityVerification;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class IdentityVerificationResponsedata extends BaseResponseData {

	@JsonProperty("responseHeader") private WebPHRResponseHeader responseHeader;	
	@JsonProperty("identityVerification") private IdentityVerification identityVerification;
	
	public IdentityVerificationResponsedata() {
		
	}
	
    /**
     * Marked as the creator, so Jackson passes each named key's value here; a key missing from the
     * JSON arrives as null.
     */
    @JsonCreator
    public IdentityVerificationResponsedata(
    		@JsonProperty("responseHeader")WebPHRResponseHeader response,
            @JsonProperty("identityVerification") IdentityVerification identityVerification)
    {
    	this.responseHeader = response;
        this.identityVerification = identityVerification;
    }

	public IdentityVerification getIdentityVerification() {
		return identityVerification;
	}

	public WebPHRResponseHeader getResponseHeader() {
		return responseHeader;
	}

	@Override
	public Status getStatus() {
		// Codes are compared exactly and case-sensitively in the order below, and the first match
		// wins. Any unlisted code, or a missing header or code, returns STAT_FAIL. For example,
		// "KBA-10009" gives STAT_WAIT_HOUR, while "kba-10009" or "KBA-10010" gives STAT_FAIL.
		Status status = StatusIdentityVerification.STAT_FAIL;
		String responseCode = "";
		
		// Reads the field directly rather than through getResponseHeader. A null code is turned
		// into "" so the chain of equals calls below cannot throw.
		if (this.responseHeader != null) {
			responseCode = this.responseHeader.getResponseCode();
			responseCode = (responseCode != null? responseCode: "");
		}
		
		if (responseCode.equals("200")) {
			status = StatusIdentityVerification.STAT_SUCCESS;
		}
		else if(responseCode.equals("J-10046"))
		{
			status = StatusIdentityVerification.STAT_REQERROR;
		}
		else if(responseCode.equals("J-10048"))
		{
			status = StatusIdentityVerification.STAT_RESERROR;
		}
		else if (responseCode.equals("KBA-10012"))
		{
			status = StatusIdentityVerification.STAT_UNABLE_LOCATE;
		}
		else if (responseCode.equals("KBA-10009")) {
			status = StatusIdentityVerification.STAT_WAIT_HOUR;
		}
		else if (responseCode.equals("KBA-10008")) {
			status = StatusIdentityVerification.STAT_ATTEMPT_FAILED;
		}
		else if (responseCode.equals("KBA-10007")) {
			status = StatusIdentityVerification.STAT_UNABLE_TO_VERIFY;
		}
		else if (responseCode.equals("KBA-10016")) {
			status = StatusIdentityVerification.STAT_KBA_EXPIRED;
		}
		
		return status;
	}

	public void setIdentityVerification(IdentityVerification identityVerification) {
		this.identityVerification = identityVerification;
	}

	public void setResponseHeader(WebPHRResponseHeader responseHeader) {
		this.responseHeader = responseHeader;
	}
}
