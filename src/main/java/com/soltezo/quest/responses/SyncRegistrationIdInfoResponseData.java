/*
 * Holds the JSON reply to a sync registration-id request. Only the response header is mapped; any
 * other keys in the reply are ignored.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON response for Sync Registration Id request.
 * 
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncRegistrationIdInfoResponseData extends BaseResponseData
{
    /**
     * This is the only mapped value. It is set by Jackson through the field annotation after the
     * default constructor runs.
     */
    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    public WebPHRResponseHeader getResponseHeader()
    {
        return responseHeader;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.soltezo.quest.responses.BaseResponseData#getStatus()
     */
    @Override
    public Status getStatus()
    {
        return null;
    }

    public void setResponseHeader( WebPHRResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }

}
