/*
 * Holds a parsed reply that lists security questions: a response header and an array of
 * SecurityHints. Both are bound through the Jackson creator. getStatus maps the header code to a
 * StatusEntireQuestionResponse value.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.SecurityHints;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusEntireQuestionResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetEntireSecurityQuestionsResponseData extends BaseResponseData
{
    @JsonIgnore
    private static final int ENTIRE_QN_RECEIVED = 0;

    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    /**
     * Has no initializer, so it is null until the creator or the setter supplies it. If the JSON
     * has no "securityHints" key, getSecurityHints returns null rather than an empty array.
     */
    @JsonProperty("securityHints")
    public SecurityHints[] securityHints;

    public GetEntireSecurityQuestionsResponseData()
    {
    }

    /**
     * Jackson calls this with both keys. A missing "responseHeader" arrives as null, which
     * getStatus handles.
     */
    @JsonCreator
    public GetEntireSecurityQuestionsResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
                                                  @JsonProperty("securityHints") SecurityHints[] securityHints)
    {
        this.responseHeader = responseHeader;
        this.securityHints = securityHints;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public SecurityHints[] getSecurityHints() {
        return securityHints;
    }

    @Override
    public Status getStatus() {
        // Null header or null code becomes "", which matches no branch.
        String responseCodeStr = "";
        if (responseHeader != null) {
            responseCodeStr = responseHeader.getResponseCode();

            if(responseCodeStr == null) {
                responseCodeStr = "";
            }
        }

        // The default is STAT_FAIL. Both "0" and "1" give STAT_SUCCESS. equalsIgnoreCase acts like
        // equals for these digit-only codes, so "2" or "" still give STAT_FAIL.
        StatusEntireQuestionResponse state = StatusEntireQuestionResponse.STAT_FAIL;
        if("0".equalsIgnoreCase(responseCodeStr))
            state = StatusEntireQuestionResponse.STAT_SUCCESS;
        else if("1".equalsIgnoreCase(responseCodeStr))
            state = StatusEntireQuestionResponse.STAT_SUCCESS;
        else if("101".equalsIgnoreCase(responseCodeStr))
            state = StatusEntireQuestionResponse.APP_INCOMPLETE;
        else if("102".equalsIgnoreCase(responseCodeStr))
            state = StatusEntireQuestionResponse.APP_NOTFOUND;
        else if("103".equalsIgnoreCase(responseCodeStr))
            state = StatusEntireQuestionResponse.APP_FAILURE;
        else if("104".equalsIgnoreCase(responseCodeStr))
            state = StatusEntireQuestionResponse.APP_FAILURE1;

        return state;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setSecurityHints(SecurityHints[] securityHints) {
        this.securityHints = securityHints;
    }
}
