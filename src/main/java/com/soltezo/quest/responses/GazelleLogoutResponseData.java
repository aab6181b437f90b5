/*
 * Wraps the logout service's reply, a response header and a patient id, and maps the header's code
 * to a StatusLoutoutResponse. Jackson builds it through the two-argument creator and skips unknown
 * keys. getStatus reads only the header, and both fields can be replaced through the setters
 * before the status is read.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusLoutoutResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *GazelleLogoutResponseData is a sub class of BaseResponseData which handles
 *incoming JSON data from Logout Service
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleLogoutResponseData extends BaseResponseData
{

    /**
     * Left null by the no-argument constructor, and by the creator when the key is missing;
     * getStatus treats both cases as an empty code.
     */
    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader;

    @JsonProperty("patientId")
    public PatientId patientId;

    public GazelleLogoutResponseData()
    {

    }

    @JsonCreator
    public GazelleLogoutResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
            @JsonProperty("patientId") PatientId patientId)
    {

        this.responseHeader = responseHeader;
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

    @Override
    public Status getStatus()
    {
        String responseCode = "";
        if (this.responseHeader != null)
        {
            responseCode = this.responseHeader.getResponseCode();
            // Turning a null code into an empty string sends it to the fallback just as a missing
            // header is.
            if (responseCode == null)
            {
                responseCode = "";
            }
        }

        // map the response code to a status, falling back to error
        StatusLoutoutResponse defaultStatus = StatusLoutoutResponse.STAT_ERROR;
        // Exact string matches only: codes 0 to 3 map to the STAT_ results and 101 to 104 to the
        // STAT_APP_ results.
        if ("0".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_SUCCESS;
        }
        else if ("1".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_ERROR;
        }
        else if ("2".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_FAILURE;
        }
        else if ("3".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_NOTFOUND;
        }
        else if ("101".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_APP_INCOMPLETE;
        }
        else if ("102".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_APP_NOTFOUND;
        }
        else if ("103".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_APP_FAILURE;
        }
        else if ("104".equals(responseCode))
        {
            return StatusLoutoutResponse.STAT_APP_FAILURE1;
        }
        // Empty or unlisted codes, such as "4" or "105", give STAT_ERROR, identical to code "1".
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
}
