/*
 * Carries the reply of the password-check service, a security profile, a response header and a
 * patient id, with getStatus reducing the header's response code to a StatusCheckPasswordProfile.
 * Jackson creates the object through the two-argument creator, so only the header and the profile
 * come from the constructor. patientId is not a creator argument, so it starts as an empty
 * PatientId until something sets it.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusCheckPasswordProfile;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *This Class Will deal with JSON request and response Password validation
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleCheckPasswordResponseData extends BaseResponseData
{
    /**
     * The initial empty profile and header survive only when the no-argument constructor is used;
     * the creator overwrites both, with null if a key is absent.
     */
    @JsonProperty("securityProfile")
    public SecurityProfile     securityProfile = new SecurityProfile();

    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();
    
    @JsonProperty("patientId")
    private PatientId patientId = new PatientId();

    public GazelleCheckPasswordResponseData()
    {

    }

    /**
     * Only responseHeader and securityProfile are passed here; keys the class does not know are
     * dropped by the class-level ignoreUnknown setting.
     */
    @JsonCreator
    public GazelleCheckPasswordResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, @JsonProperty("securityProfile") SecurityProfile securityProfile)
    {

        this.responseHeader = responseHeader;
        this.securityProfile = securityProfile;
    }

    public PatientId getPatientId()
    {
        return patientId;
    }

    public ResponseHeader getResponseHeader()
    {
        return this.responseHeader;
    }

    public SecurityProfile getSecurityProfile()
    {
        return this.securityProfile;
    }

    @Override
    public Status getStatus()
    {
        // An empty default lets a null header reach the fallback; a null code from getResponseCode
        // is caught by the null test in each branch.
        String responseCode = "";
        if (this.responseHeader != null)
        {
            responseCode=this.responseHeader.getResponseCode();
        }

        // map the response code to a status, falling back to failure
        StatusCheckPasswordProfile defaultStatus = StatusCheckPasswordProfile.STAT_FAILURE;
        // Here "0" means success and "2" means failure, and codes 101 to 104 each map to their own
        // APP_ status, all checked as exact strings.
        if (responseCode != null && responseCode.length() > 0 && "0".equals(responseCode)) 
        {
            return StatusCheckPasswordProfile.STAT_SUCCESS;

        }
        else if (responseCode != null && responseCode.length() > 0 && "2".equals(responseCode)) 
        {
            return StatusCheckPasswordProfile.STAT_FAILURE;

        }
        else if (responseCode != null && responseCode.length() > 0 && "101".equals(responseCode))
        {
            return StatusCheckPasswordProfile.APP_INCOMPLETE;
        }
        else if (responseCode != null && responseCode.length() > 0 && "102".equals(responseCode))
        {
            return StatusCheckPasswordProfile.APP_NOTFOUND;
        }
        else if (responseCode != null && responseCode.length() > 0 && "103".equals(responseCode))
        {
            return StatusCheckPasswordProfile.APP_FAILURE;
        }
        else if (responseCode != null && responseCode.length() > 0 && "104".equals(responseCode))
        {
            return StatusCheckPasswordProfile.APP_FAILURE1;
        }
        // Any other code, such as "1", "3" or an empty string, gives STAT_FAILURE, the same result
        // as "2".
        return defaultStatus;
    }

    public void setPatientId(PatientId patientId)
    {
        this.patientId = patientId;
    }

    public void setResponseHeader(ResponseHeader responseHeader)
    {
        this.responseHeader = responseHeader;
    }

    public void setSecurityProfile(SecurityProfile securityProfile)
    {
        this.securityProfile = securityProfile;
    }

}
