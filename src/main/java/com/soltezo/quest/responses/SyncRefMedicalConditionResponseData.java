/*
 * Holds the JSON reply to a reference medical-condition sync: a header plus an array of
 * RMedicalCondition. getStatus separates only success from error, using
 * StatusSyncRefMedicalConditionResponse. Jackson fills the object through the annotated creator or
 * through the no-argument constructor and field annotations.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncRefMedicalConditionResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncRefMedicalConditionResponseData extends BaseResponseData
{
    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    /**
     * The Java name differs from the JSON key "medicalConditions". The getter and setter are named
     * getrMedicalCondition and setrMedicalCondition to follow the field.
     */
    @JsonProperty( "medicalConditions" )
    private RMedicalCondition[] rMedicalCondition;

    public SyncRefMedicalConditionResponseData()
    {
    }

    /**
     * Jackson uses this constructor and passes null for any key missing from the reply.
     */
    @JsonCreator
    public SyncRefMedicalConditionResponseData( @JsonProperty( "responseHeader" ) WebPHRResponseHeader responseHeader,
                                                @JsonProperty( "medicalConditions" ) RMedicalCondition[] rMedicalCondition )
    {
        this.responseHeader = responseHeader;
        this.rMedicalCondition = rMedicalCondition;
    }

    public WebPHRResponseHeader getResponseHeader()
    {
        return responseHeader;
    }

    @Override
    @JsonIgnore
    public Status getStatus()
    {
        // STAT_ERROR covers a missing header, a null code and every code except "200".
        Status status = StatusSyncRefMedicalConditionResponse.STAT_ERROR;
        String responseCode = "";
        if ( responseHeader != null )
        {
            responseCode = responseHeader.getResponseCode();
            if ( responseCode == null )
                responseCode = "";
        }

        // Only the exact string "200" counts as success. Codes such as "J-10036", which the
        // allergy sync maps to their own statuses, give STAT_ERROR here.
        if ( responseCode.equals( "200" ) )
            status = StatusSyncRefMedicalConditionResponse.STAT_SUCCESS;
        return status;
    }

    public RMedicalCondition[] getrMedicalCondition()
    {
        return rMedicalCondition;
    }

    public void setResponseHeader( WebPHRResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }

    public void setrMedicalCondition( RMedicalCondition[] rMedicalCondition )
    {
        this.rMedicalCondition = rMedicalCondition;
    }

}
