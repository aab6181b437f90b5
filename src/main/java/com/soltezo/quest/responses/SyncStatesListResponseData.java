/*
 * Holds the JSON reply to a states-list sync: a header plus an array of DTPStates read from the
 * key "dtpNonDTPStates". Jackson builds it through the annotated two-argument constructor or the
 * no-argument one, and ignores unmapped keys.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.DTPStates;
import com.soltezo.quest.responses.status.Status;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The response object for the sync request for States List
 * 
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncStatesListResponseData extends BaseResponseData
{
    /**
     * The JSON key "dtpNonDTPStates" is mapped to a field named dtpStates. The getter and setter
     * follow the field name, not the key.
     */
    @JsonProperty( "dtpNonDTPStates" )
    private DTPStates[] dtpStates;

    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    public SyncStatesListResponseData()
    {
    }

    /**
     * Arguments are matched by JSON key. A reply without "dtpNonDTPStates" leaves the array null.
     */
    @JsonCreator
    public SyncStatesListResponseData( @JsonProperty( "responseHeader" ) WebPHRResponseHeader responseHeader,
                                       @JsonProperty( "dtpNonDTPStates" ) DTPStates[] dtpStates )
    {
        this.responseHeader = responseHeader;
        this.dtpStates = dtpStates;
    }

    /**
     * @return the dtpStates
     */
    public DTPStates[] getDtpStates()
    {
        return dtpStates;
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
    @JsonIgnore
    @Override
    public Status getStatus()
    {
        return null;
    }

    /**
     * @param dtpStates
     *                  the dtpStates to set
     */
    public void setDtpStates( DTPStates[] dtpStates )
    {
        // Replaces the whole array reference. Callers may pass null.
        this.dtpStates = dtpStates;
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
