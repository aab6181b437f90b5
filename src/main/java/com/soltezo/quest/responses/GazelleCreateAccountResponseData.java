/*
 * Holds the reply of the account-creation service and derives a StatusCreateAccountResponse from
 * its header code. Jackson builds it through the three-argument creator from the responseHeader,
 * securityProfile and patientId keys, ignoring others. getStatus turns a missing header or a null
 * code into an empty string and then matches it against a fixed list of codes.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusCreateAccountResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleCreateAccountResponseData extends BaseResponseData 
{

    /**
     * No initializer here, so both constructors can leave this null; getStatus copes with that
     * case.
     */
    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader;

    @JsonProperty("securityProfile")
    private SecurityProfile securityProfile;
    
    /**
     * Public as well as set by the creator, so callers may read or replace it directly.
     */
    @JsonProperty("patientId")
    public PatientId patientId;

    public GazelleCreateAccountResponseData() 
    {
    }

    @JsonCreator
    public GazelleCreateAccountResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, @JsonProperty("securityProfile") SecurityProfile securityProfile,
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

    /**
     * JsonIgnore keeps Jackson from treating getStatus as a property, so writing this object to
     * JSON adds no status field.
     */
    @Override
    @JsonIgnore
    public Status getStatus() 
    {
        String responseCode = "";
        if (this.responseHeader != null) 
        {
            responseCode = this.responseHeader.getResponseCode();
            // A header whose code is null is treated like a missing header, so the comparisons
            // below work on a non-null string.
            if (responseCode == null) 
            {
                responseCode = "";
            }
        }

        // map the response code to a status, falling back to error
        StatusCreateAccountResponse defaultStatus = StatusCreateAccountResponse.STAT_ERROR;
        // equalsIgnoreCase behaves like equals for these digit-only codes; a code with spaces or
        // leading zeros, such as "01", matches none of them.
        if ("0".equalsIgnoreCase(responseCode)) 
        {
            return StatusCreateAccountResponse.STAT_SUCCESS;
        } 
        else if ("1".equalsIgnoreCase(responseCode)) 
        {
            // Code "1" yields STAT_ERROR, the same value an unlisted code gets.
            return defaultStatus;
        } 
        else if ("2".equalsIgnoreCase(responseCode)) 
        {
            return StatusCreateAccountResponse.STAT_FAILURE;
        }
        else if ("3".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.STAT_NOTFOUND;
        }
        else if ("4".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.STAT_INCOMPLETE;
        }
        else if ("5".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.STAT_INTEGRITY;
        }
        else if ("6".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.STAT_FIELD_VALIDATION;
        }
        else if ("8".equalsIgnoreCase(responseCode))
        {
            // There is no branch for "7", so that code falls through to STAT_ERROR.
            return StatusCreateAccountResponse.STAT_PASSWORD_WEAK;
        }
        else if ("101".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.APP_INCOMPLETE;
        }
        else if ("102".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.APP_NOTFOUND;
        }
        else if ("103".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.APP_FAILURE;
        }
        else if ("104".equalsIgnoreCase(responseCode))
        {
            return StatusCreateAccountResponse.APP_FAILURE1;
        }
        // Reached for an empty code and for unlisted ones such as "7" or "105".
        return defaultStatus;
    }

    public void setResponseHeader(ResponseHeader responseHeader) 
    {
        this.responseHeader = responseHeader;
    }
}
