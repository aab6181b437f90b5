/*
 * Models the reply of the security-answer verification service and translates its header code into
 * a StatusCheckSecurityAnswer. Jackson fills the header, the security profile and the patient id
 * through the three-argument creator and drops unknown keys. getStatus looks only at the header,
 * and setResponseHeader lets a caller swap it afterwards.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusCheckSecurityAnswer;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *
 * GazelleCheckSecurityAnswersResponseData is a sub class of BaseResponseData which handles
 * incoming JSON data from Security Profile Verification Service
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleCheckSecurityAnswersResponseData extends BaseResponseData
{

    /**
     * Starts as an empty header, but the creator replaces it with whatever the JSON holds, which
     * is null when the key is missing.
     */
    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty("securityProfile")
    public SecurityProfile securityProfile = new SecurityProfile();

    @JsonProperty("patientId")
    public PatientId patientId = new PatientId();
    
    public GazelleCheckSecurityAnswersResponseData()
    {

    }

    

    @JsonCreator
    public GazelleCheckSecurityAnswersResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
                                                   @JsonProperty("securityProfile") SecurityProfile securityProfile,
                                                   @JsonProperty("patientId") PatientId patientId)
    {
        this.responseHeader = responseHeader;
        this.securityProfile = securityProfile;
        this.patientId = patientId;
    }

    public ResponseHeader getResponseHeader()
    {
        return this.responseHeader;
    }

    @Override
    public Status getStatus()
    {

        // Stays empty when there is no header, so the chain below runs through to the final
        // return.
        String responseCode = "";
        if (this.responseHeader != null)
        {
            responseCode = this.responseHeader.getResponseCode();
        }

        // map the response code to a status, falling back to not found
        StatusCheckSecurityAnswer defaultStatus = StatusCheckSecurityAnswer.STAT_MATCH_ERROR;
        // Only exact strings match: "0" is success, and the two validation codes "2" and "6" share
        // one status.
        if (responseCode != null && responseCode.length() > 0 && "0".equals(responseCode))
        {
            return StatusCheckSecurityAnswer.STAT_SUCCESS;

        }
        else if (responseCode != null && responseCode.length() > 0 && "2".equals(responseCode))
        {
        	return StatusCheckSecurityAnswer.STAT_FIELD_VALIDATION_ERROR;

        }
        
        else if (responseCode != null && responseCode.length() > 0 && "4".equals(responseCode))
        {
        	return StatusCheckSecurityAnswer.STAT_INCOMPLETE;

        } 
        
        else if (responseCode != null && responseCode.length() > 0 && "6".equals(responseCode))
        {
        	return StatusCheckSecurityAnswer.STAT_FIELD_VALIDATION_ERROR;

        }
        else if (responseCode != null && responseCode.length() > 0 && "7".equals(responseCode))
        {
        	// A mismatch code "7" gives STAT_MATCH_ERROR, while an unknown code falls to
        	// STAT_NOTFOUND below.
        	return StatusCheckSecurityAnswer.STAT_MATCH_ERROR;

        }
        else if (responseCode != null && responseCode.length() > 0 && "9".equals(responseCode))
        {
        	return StatusCheckSecurityAnswer.STAT_ACCLOCKED;

        }
        // Reached for a missing header, a null or empty code, or any unlisted code such as "1" or
        // "5".
        return StatusCheckSecurityAnswer.STAT_NOTFOUND;
    }

    /**
     * The status is recomputed from the current header on each getStatus call, so replacing the
     * header changes the next result.
     */
    public void setResponseHeader(ResponseHeader responseHeader)
    {
        this.responseHeader = responseHeader;
    }
}
