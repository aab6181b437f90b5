/*
 * Models the get-security-questions reply, a response header, a security profile and a patient id,
 * with getStatus turning the header's code into a StatusGetSecurityProfile. Jackson uses the
 * three-argument creator, whose parameter order (header, patient id, profile) differs from the
 * field order, and drops unknown keys. The getters and setters expose the same three objects, so a
 * caller can inspect or replace them between parsing and reading the status.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.net.RequestContext;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusGetSecurityProfile;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *
 * GazelleSecurityProfileResponseData is a sub class of BaseResponseData which
 * handles incoming JSON data from Get Security Questions Service
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleSecurityProfileResponseData extends BaseResponseData
{
    /**
     * The empty objects remain only when one of the two non-creator constructors is used; the
     * creator replaces them, with null for keys missing from the JSON.
     */
    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty("securityProfile")
    public SecurityProfile securityProfile = new SecurityProfile();

    @JsonProperty("patientId")
    public PatientId patientId = new PatientId();

    public GazelleSecurityProfileResponseData()
    {

    }

    public GazelleSecurityProfileResponseData(String value, RequestContext requestContext, int count)
    {

    }

    /**
     * Arguments are bound by key name, not by position, so the order here need not match the order
     * of keys in the JSON.
     */
    @JsonCreator
    public GazelleSecurityProfileResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
            @JsonProperty("patientId") PatientId patientId,
            @JsonProperty("securityProfile") SecurityProfile securityProfile)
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

    /**
     * Maps the response code to a StatusGetSecurityProfile. Codes 0 to 3 and 6 map to the STAT_
     * statuses, and codes 101 to 104 map to the APP_ statuses.
     */
    @Override
    public Status getStatus()
    {
        // Empty by default so that a null header goes straight to the fallback.
        String responseCode = "";
        if (this.responseHeader != null)
        {
            responseCode = this.responseHeader.getResponseCode();
            // A header with a null code is handled the same way as no header at all.
            if (responseCode == null)
            {
                responseCode = "";
            }
        }

        // map the response code to a status, falling back to error
        StatusGetSecurityProfile defaultStatus = StatusGetSecurityProfile.STAT_ERROR;
        // Comparison is exact and case-sensitive, so a code such as "00" or " 0" does not count as
        // success.
        if ("0".equals(responseCode))
        {
            return StatusGetSecurityProfile.STAT_SUCCESS;
        }
        else if ("1".equals(responseCode))
        {
            return StatusGetSecurityProfile.STAT_ERROR;
        }
        else if ("2".equals(responseCode))
        {
            return StatusGetSecurityProfile.STAT_FAILURE;
        }
        else if ("3".equals(responseCode))
        {
            return StatusGetSecurityProfile.STAT_NOTFOUND;
        }
        else if ("6".equals(responseCode))
        {
            // Codes 4 and 5 have no branch, so they land on STAT_ERROR, as does code "1".
            return StatusGetSecurityProfile.STAT_FIELD_VALIDATION_ERROR;
        }
        else if ("101".equals(responseCode))
        {
            return StatusGetSecurityProfile.APP_INCOMPLETE;
        }
        else if ("102".equals(responseCode))
        {
            return StatusGetSecurityProfile.APP_NOTFOUND;
        }
        else if ("103".equals(responseCode))
        {
            return StatusGetSecurityProfile.APP_FAILURE;
        }
        else if ("104".equals(responseCode))
        {
            return StatusGetSecurityProfile.APP_FAILURE1;
        }
        // Used for empty, null or unlisted codes, for example "5" or "105".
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

    /**
     * Replacing the profile does not affect getStatus, which reads only the header.
     */
    public void setSecurityProfile(SecurityProfile securityProfile)
    {
        this.securityProfile = securityProfile;
    }
}
