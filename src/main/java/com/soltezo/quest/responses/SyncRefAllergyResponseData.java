/*
 * Holds the JSON reply to a reference-allergy sync. Jackson fills the response header and the
 * allergy array, either through the annotated two-argument constructor or through the no-argument
 * constructor and the field annotations, and it skips any JSON keys not mapped here. getStatus
 * derives a StatusSyncRef value from the header's response code, so a caller can check the outcome
 * before reading the allergies.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncRef;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Response for the sync request for Reference Allergies
 * 
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncRefAllergyResponseData extends BaseResponseData
{
    /**
     * Bound to the JSON key "allergies". It stays null when the reply has no such key.
     */
    @JsonProperty( "allergies" )
    private RAllergies[] allergies;

    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    public SyncRefAllergyResponseData()
    {
    }

    /**
     * Jackson passes each argument by its JSON key, so the order of the keys in the reply does not
     * matter.
     */
    @JsonCreator
    public SyncRefAllergyResponseData( @JsonProperty( "responseHeader" ) WebPHRResponseHeader responseHeader,
                                       @JsonProperty( "allergies" ) RAllergies[] allergies )
    {
        this.responseHeader = responseHeader;
        this.allergies = allergies;
    }

    /**
     * @return the allergies
     */
    public RAllergies[] getAllergies()
    {
        return allergies;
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
        // Failure is the default. A missing header, a null code, or any code other than the three
        // matched below all give STAT_FAIL.
        Status status = StatusSyncRef.STAT_FAIL;
        // An empty string, not null, lets the equals calls below run without a null check.
        String responseCode = "";
        if ( responseHeader != null )
        {
            responseCode = responseHeader.getResponseCode();
            if( responseCode == null )
                responseCode = "";
        }

        // Matching is exact and case-sensitive. For example, "J-10037" gives STAT_J_10037, while "
        // 200" with a leading space falls through to STAT_FAIL.
        if ( responseCode.equals( "200" ) )
            status = StatusSyncRef.STAT_SUCCESS;
        else if( responseCode.equals( "J-10036" ) )
            status = StatusSyncRef.STAT_J_10036;
        else if( responseCode.equals( "J-10037" ) )
            status = StatusSyncRef.STAT_J_10037;

        return status;
    }

    /**
     * @param allergies
     *                  the allergies to set
     */
    public void setAllergies( RAllergies[] allergies )
    {
        this.allergies = allergies;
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
