/*
 * Holds the reply of the new-registration email service, which carries only a response header, and
 * maps that header's code to a StatusResponseEmailConfirmation. Jackson builds it through the
 * one-argument creator and ignores all other keys. No status is stored; each call recomputes it
 * from the current header.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusResponseEmailConfirmation;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 *
 * GazelleNewRegistrationEmailResponseData is a sub class of BaseResponseData
 * which handles incoming JSON data from New Registration Email Service
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleNewRegistrationEmailResponseData extends BaseResponseData
{

    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader;

    public GazelleNewRegistrationEmailResponseData()
    {

    }

    @JsonCreator
    public GazelleNewRegistrationEmailResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader)
    {

        this.responseHeader = responseHeader;
    }

    public ResponseHeader getResponseHeader()
    {
        return this.responseHeader;
    }

    /**
     * JsonIgnore stops getStatus from being written out as a status property when this object is
     * serialized.
     */
    @Override
    @JsonIgnore
    public Status getStatus()
    {
        String responseCode = "";

        if (this.responseHeader != null)
        {
            responseCode = this.responseHeader.getResponseCode();
            // A null code is turned into an empty string so that it lands on the fallback like a
            // missing header.
            if (responseCode == null)
            {
                responseCode = "";
            }
        }

        // map the response code to a status, falling back to unexpected error
        StatusResponseEmailConfirmation defaultStatus = StatusResponseEmailConfirmation.STAT_UNEXPECTED_ERROR;
        // Codes here are three-digit strings; "404" maps to STAT_VALIDATION, and "500" as well as
        // any unlisted or empty code ends at STAT_UNEXPECTED_ERROR.
        if ("200".equals(responseCode))
        {
            return StatusResponseEmailConfirmation.STAT_SUCCESS;
        }
        else if ("400".equals(responseCode))
        {
            return StatusResponseEmailConfirmation.STAT_INVALID;
        }
        else if ("401".equals(responseCode))
        {
            return StatusResponseEmailConfirmation.STAT_AUTH;
        }
        else if ("404".equals(responseCode))
        {
            return StatusResponseEmailConfirmation.STAT_VALIDATION;
        }
        else if ("500".equals(responseCode))
        {
            return StatusResponseEmailConfirmation.STAT_UNEXPECTED_ERROR;
        }
        return defaultStatus;
    }

    /**
     * Setting the header to null makes the next getStatus return STAT_UNEXPECTED_ERROR.
     */
    public void setResponseHeader(ResponseHeader responseHeader)
    {
        this.responseHeader = responseHeader;
    }
}
