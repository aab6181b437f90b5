/*
 * Holds the JSON reply to a reference-immunization sync, with a response header and an array of
 * RImmunizations. Jackson builds it through the annotated constructor or through the no-argument
 * constructor and the field annotations, and ignores unmapped keys. getStatus maps the header code
 * onto StatusSyncRef with the same four outcomes as the allergy sync reply, so both replies can be
 * handled the same way.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncRef;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Response for the sync request for Reference Immunizations
 * 
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncRefImmunizationAndNotesInfoResponseData extends BaseResponseData
{
    /**
     * Bound to the JSON key "immunizations". It is null when the key is absent, not an empty
     * array.
     */
    @JsonProperty( "immunizations" )
    private RImmunizations[] immunizations;

    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    public SyncRefImmunizationAndNotesInfoResponseData()
    {
    }

    /**
     * Chosen by Jackson when it deserializes. The parameters are matched by JSON key, not by
     * position.
     */
    @JsonCreator
    public SyncRefImmunizationAndNotesInfoResponseData( @JsonProperty( "responseHeader" ) WebPHRResponseHeader responseHeader,
                                                        @JsonProperty( "immunizations" ) RImmunizations[] immunizations )
    {
        this.responseHeader = responseHeader;
        this.immunizations = immunizations;
    }

    /**
     * @return the immunizations
     */
    public RImmunizations[] getImmunizations()
    {
        return immunizations;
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
        // This is marked @JsonIgnore, so the derived status is never written out as a JSON
        // property. Its fallback is STAT_FAIL.
        Status status = StatusSyncRef.STAT_FAIL;
        String responseCode = "";
        // A null header or a null code both end up as the empty string, which matches none of the
        // codes and so keeps STAT_FAIL.
        if ( responseHeader != null )
        {
            responseCode = responseHeader.getResponseCode();
            if( responseCode == null )
                responseCode = "";
        }

        // For example, "200" gives STAT_SUCCESS and "J-10036" gives STAT_J_10036. Any other text,
        // including "0", stays STAT_FAIL.
        if ( responseCode.equals( "200" ) )
            status = StatusSyncRef.STAT_SUCCESS;
        else if( responseCode.equals( "J-10036" ) )
            status = StatusSyncRef.STAT_J_10036;
        else if( responseCode.equals( "J-10037" ) )
            status = StatusSyncRef.STAT_J_10037;

        return status;
    }

    /**
     * @param immunizations
     *                      the immunizations to set
     */
    public void setImmunizations( RImmunizations[] immunizations )
    {
        this.immunizations = immunizations;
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
