/*
 * Holds the JSON reply to a reference-medication sync: a header plus an array of SyncMedications.
 * Unlike the other sync replies, its header is typed as ResponseHeader rather than
 * WebPHRResponseHeader. getStatus reduces the header code to success or error from
 * StatusSyncRefMedicationResponseData.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncRefMedicationResponseData;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncRefMedicationResponseData extends BaseResponseData
{
    /**
     * Typed as ResponseHeader. Code that reads the header must use this type, not
     * WebPHRResponseHeader.
     */
    @JsonProperty( "responseHeader" )
    private ResponseHeader responseHeader;

    @JsonProperty( "medications" )
    private SyncMedications[] medications;

    public SyncRefMedicationResponseData()
    {
    }

    public SyncRefMedicationResponseData( @JsonProperty( "medications" ) SyncMedications[] medications,
                                          @JsonProperty( "responseHeader" ) ResponseHeader responseHeader )
    {
        this.medications = medications;
        this.responseHeader = responseHeader;
    }

    public SyncMedications[] getMedications()
    {
        return medications;
    }

    public ResponseHeader getResponseHeader()
    {
        return responseHeader;
    }

    @Override
    @JsonIgnore
    public Status getStatus()
    {
        // A missing header or a null code leaves the empty string, which keeps STAT_ERROR.
        Status status = StatusSyncRefMedicationResponseData.STAT_ERROR;
        String responseCode = "";
        if ( responseHeader != null )
        {
            responseCode = responseHeader.getResponseCode();
            if ( responseCode == null )
                responseCode = "";
        }

        // Only the exact string "200" yields STAT_SUCCESS.
        if ( responseCode.equals( "200" ) )
            status = StatusSyncRefMedicationResponseData.STAT_SUCCESS;
        return status;
    }

    public void setMedications( SyncMedications[] medications )
    {
        this.medications = medications;
    }

    public void setResponseHeader( ResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }

}
