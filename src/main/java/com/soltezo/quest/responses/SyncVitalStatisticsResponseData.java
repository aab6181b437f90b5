/*
 * Holds the JSON reply to a vital-statistics sync and can be passed between Android components as
 * a Parcelable. Jackson fills the header through the annotated one-argument creator and the vital
 * statistics through the field annotation. The Parcelable path writes and reads only the header,
 * and the two directions must stay in the same order. getStatus turns the header's response code
 * into a StatusSyncVitalStatistics value with five possible outcomes.
 */
package com.soltezo.quest.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.soltezo.quest.models.VitalStatistics;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusSyncVitalStatistics;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * JSON response for Sync UserVital Statistics request.
 * 
 */
@JsonIgnoreProperties( ignoreUnknown = true )
public class SyncVitalStatisticsResponseData
        extends BaseResponseData
        implements Parcelable
{
    /**
     * The Android framework calls this when it rebuilds the object from a Parcel. It delegates to
     * the Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public final SyncVitalStatisticsResponseData createFromParcel( Parcel source )
        {
            // Reads fields in the order writeToParcel wrote them.
            return new SyncVitalStatisticsResponseData( source );
        }

        @Override
        public final SyncVitalStatisticsResponseData[] newArray( int size )
        {
            // Returns an array of nulls of the requested size, for the framework to fill.
            return new SyncVitalStatisticsResponseData[ size ];
        }
    };

    @JsonProperty( "responseHeader" )
    private WebPHRResponseHeader responseHeader;

    /**
     * This is not part of the JSON creator, so Jackson sets it through this annotation after
     * construction. It stays null if the key is absent.
     */
    @JsonProperty( "vitalStatistics" )
    private VitalStatistics vitalStatistics = null;

    public SyncVitalStatisticsResponseData()
    {
    }

    /**
     * The header is read with its own class loader so that readValue can rebuild that type. Vital
     * statistics are not read here and stay null.
     */
    public SyncVitalStatisticsResponseData( Parcel src )
    {
        responseHeader = ( WebPHRResponseHeader )src.readValue( WebPHRResponseHeader.class.getClassLoader() );
    }

    /**
     * Jackson calls this creator with only the header. The other mapped properties are then set on
     * the fields afterwards.
     */
    @JsonCreator
    public SyncVitalStatisticsResponseData( @JsonProperty( "responseHeader" ) WebPHRResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#describeContents()
     */
    @Override
    public int describeContents()
    {
        // Zero means the parcelled contents hold no file descriptors.
        return 0;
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
        // A missing header or a null code becomes the empty string, which falls through to
        // STAT_ERROR below.
        String responseCode = "";

        if ( responseHeader != null )
        {
            responseCode = responseHeader.getResponseCode();
            if ( responseCode == null )
                responseCode = "";
        }

        // Each code maps to one status: "200" gives STAT_GENERAL, "J-10051" gives STAT_REQ_ERROR,
        // "J-10052" gives STAT_RES_ERROR and "EC-10004" gives STAT_DUPLICATE_ERROR. Anything else
        // gives STAT_ERROR.
        Status status = StatusSyncVitalStatistics.STAT_ERROR;
        if ( responseCode.equals( "200" ) )
            status = StatusSyncVitalStatistics.STAT_GENERAL;
        else if ( responseCode.equals( "J-10051" ) )
            status = StatusSyncVitalStatistics.STAT_REQ_ERROR;
        else if ( responseCode.equals( "J-10052" ) )
            status = StatusSyncVitalStatistics.STAT_RES_ERROR;
        else if ( responseCode.equals( "EC-10004" ) )
            status = StatusSyncVitalStatistics.STAT_DUPLICATE_ERROR;
        return status;
    }

    /**
     * @return the vitalStatistics
     */
    public VitalStatistics getVitalStatistics()
    {
        return vitalStatistics;
    }

    /**
     * @param responseHeader
     *                       the responseHeader to set
     */
    public void setResponseHeader( WebPHRResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }

    /**
     * @param vitalStatistics
     *                        the vitalStatistics to set
     */
    public void setVitalStatistics( VitalStatistics vitalStatistics )
    {
        this.vitalStatistics = vitalStatistics;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
     */
    @Override
    public void writeToParcel( Parcel dest, int flags )
    {
        // The order must match the Parcel constructor, which reads this one value back with
        // readValue.
        dest.writeValue( responseHeader );

    }
}
