/*
 * Represents the authenticate service's reply, holding the header, security profile and patient id
 * that Jackson passes to the three-argument creator. getStatus converts the header's response code
 * into a StatusLoginResponse. It tells a missing header, which gives UNAUTHORIZED, apart from a
 * header whose code is unknown, null or empty, which gives LOGIN_ERROR. The getters hand back the
 * stored objects as they are.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusLoginResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *
 * GazelleLoginResponseData is a sub class of BaseResponseData which handles
 * incoming JSON data from Authenticate Service
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleLoginResponseData extends BaseResponseData
{

    /**
     * Empty objects only for the no-argument constructor; the creator overwrites all three fields,
     * with null for any key absent from the JSON.
     */
    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty("securityProfile")
    public SecurityProfile securityProfile = new SecurityProfile();

    @JsonProperty("patientId")
    public PatientId patientId = new PatientId();

    public GazelleLoginResponseData()
    {

    }

    @JsonCreator
    public GazelleLoginResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, 
    		@JsonProperty("securityProfile") SecurityProfile securityProfile,
            @JsonProperty("patientId") PatientId patientId)
    {

        this.responseHeader = responseHeader;
        this.securityProfile = securityProfile;
        this.patientId = patientId;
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

        String responseCode = "";
        if (this.responseHeader != null)
        {
            responseCode = this.responseHeader.getResponseCode();

            // A null code becomes empty, so a header that is present but has no code ends at
            // LOGIN_ERROR rather than UNAUTHORIZED.
            if (responseCode == null)
            {
                responseCode = "";
            }
        }

        // Checked after the code lookup, so a missing header is reported as its own outcome
        // instead of falling to the LOGIN_ERROR default.
        if (this.responseHeader == null)
        {
            return StatusLoginResponse.UNAUTHORIZED;
        }
        // map the response code to a status, falling back to login error
        StatusLoginResponse defaultStatus = StatusLoginResponse.LOGIN_ERROR;
        // Codes 0 to 11 and 101 to 104 are matched as exact strings, so "07" or " 7" do not match
        // "7".
        if ("0".equals(responseCode))
        {
            return StatusLoginResponse.STAT_SUCCESS;
        }
        else if ("1".equals(responseCode))
        {
            // Code "1" gives the same LOGIN_ERROR as the fallback.
            return StatusLoginResponse.LOGIN_ERROR;
        }
        else if ("2".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_NOTFOUND;
        }
        else if ("3".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_INACTIVE;
        }
        else if ("4".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_DISABLED;
        }
        else if ("5".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_PREACTIVE;
        }
        else if ("6".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_POSTACTIVE;
        }
        else if ("7".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_BADPASSWORD;
        }
        else if ("8".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_INCOMPLETE;
        }
        else if ("9".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_ACCOUNTLOCK;
        }
        else if ("10".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_TEMPPWD;
        }
        else if ("11".equals(responseCode))
        {
            return StatusLoginResponse.LOGIN_TEMPPWDEXPIRED;
        }
        else if ("101".equals(responseCode))
        {
            return StatusLoginResponse.APP_INCOMPLETE;
        }
        else if ("102".equals(responseCode))
        {
            return StatusLoginResponse.APP_NOTFOUND;
        }
        else if ("103".equals(responseCode))
        {
            return StatusLoginResponse.APP_FAILURE;
        }
        else if ("104".equals(responseCode))
        {
            return StatusLoginResponse.APP_FAILURE1;
        }
        else if ("S-10015".equals(responseCode))
        {
            // The only non-numeric code recognized; it is compared case-sensitively, so "s-10015"
            // falls through to LOGIN_ERROR.
            return StatusLoginResponse.SERVER_DOWN;
        }
        // Reached for an empty or unlisted code with a header present, for example "12" or "105".
        return defaultStatus;
    }
}
