/*
 * Holds the JSON reply to a user active-test request: a response header plus one ActiveTests
 * object. Unmapped keys in the reply are ignored.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.ActiveTests;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON response for Get User Active Test Information request.
 * 
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncUserActiveTestInfoResponseData extends BaseResponseData
{
    /**
     * A single ActiveTests object, not an array. This differs from the list-shaped sync replies.
     */
    @JsonProperty( "activeTests" )
    private ActiveTests activeTests;

    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    public SyncUserActiveTestInfoResponseData()
    {
    }

    public SyncUserActiveTestInfoResponseData( @JsonProperty( "responseHeader" ) WebPHRResponseHeader responseHeader,
                                               @JsonProperty( "activeTests" ) ActiveTests activeTests )
    {
        this.responseHeader = responseHeader;
        this.activeTests = activeTests;
    }

    public ActiveTests getActiveTests()
    {
        return activeTests;
    }

    /**
     * @return the responseHeader
     */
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

    public void setActiveTests( ActiveTests activeTests )
    {
        this.activeTests = activeTests;
    }

    /**
     * @param responseHeader
     *                       the responseHeader to set
     */
    public void setResponseHeader( WebPHRResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }
}
