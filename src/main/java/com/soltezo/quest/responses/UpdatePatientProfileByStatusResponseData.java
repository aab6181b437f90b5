/*
 * Holds the JSON reply to a patient-profile update: its own nested header type, a PatientId and a
 * PatientProfile. Jackson builds it through the three-argument creator, while code may also start
 * from the no-argument constructor, whose fields default to empty objects. getStatus turns the
 * header's numeric response code, compared as text, into one of the StatusUpdateProfile values.
 * The nested ResponseHeader can also be built from a JSON string through its Create factory, which
 * returns null on any parse failure.
 */
package com.soltezo.quest.responses;

import java.io.IOException;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusUpdateProfile;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties( ignoreUnknown = true )
public class UpdatePatientProfileByStatusResponseData extends BaseResponseData
{
    /**
     * A header holding a response code and message as strings. It is separate from the other
     * header classes used by the sync replies.
     */
    public static class ResponseHeader
    {
        @JsonProperty( "responseCode" )
        private String responseCode;

        @JsonProperty( "responseMsg" )
        private String responseMsg;

        /**
         * Builds a header from its JSON text; returns null if it cannot be parsed.
         */
        @JsonCreator
        public static ResponseHeader Create( String json )
        {
            // Stays null unless parsing succeeds.
            ResponseHeader resObj = null;
            try
            {
                // A new ObjectMapper parses the text into this same class, binding the two
                // annotated fields.
                resObj = new ObjectMapper().readValue( json, ResponseHeader.class );
            }
            catch ( JsonParseException e )
            {
                // Each failure is printed and swallowed, so the caller sees null instead of an
                // exception.
                e.printStackTrace();
            }
            catch ( JsonMappingException e )
            {
                e.printStackTrace();
            }
            catch ( IOException e )
            {
                e.printStackTrace();
            }
            return resObj;
        }

        public String getResponseCode()
        {
            return responseCode;
        }

        public String getResponseMsg()
        {
            return responseMsg;
        }

        public void setResponseCode( String responseCode )
        {
            this.responseCode = responseCode;
        }

        public void setResponseMsg( String responseMsg )
        {
            this.responseMsg = responseMsg;
        }
    }

    /**
     * The defaults give non-null values only when the no-argument constructor is used. The
     * three-argument creator overwrites all three fields, with null for any missing key.
     */
    @JsonProperty( "responseHeader" )
    private ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty( "patientId" )
    private PatientId patientId = new PatientId();

    @JsonProperty( "patientProfile" )
    private PatientProfile patientProfile = new PatientProfile();

    public UpdatePatientProfileByStatusResponseData()
    {
    }

    @JsonCreator
    public UpdatePatientProfileByStatusResponseData( @JsonProperty( "responseHeader" ) ResponseHeader responseHeader,
                                                     @JsonProperty( "patientId" ) PatientId patientId,
                                                     @JsonProperty( "patientProfile" ) PatientProfile patientProfile )
    {
        // Assigns the arguments as given, so a reply without "responseHeader" leaves the header
        // null. getStatus then reports STAT_ERROR.
        this.responseHeader = responseHeader;
        this.patientId = patientId;
        this.patientProfile = patientProfile;
    }

    public PatientId getPatientId()
    {
        return patientId;
    }

    /**
     * @return the patientProfile
     */
    public PatientProfile getPatientProfile()
    {
        return patientProfile;
    }

    public ResponseHeader getResponseHeader()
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
        // STAT_ERROR is the fallback for a missing header, a null code or any code not listed
        // below.
        Status status = StatusUpdateProfile.STAT_ERROR;
        String responseCode = "";
        if ( responseHeader != null )
        {
            responseCode = responseHeader.getResponseCode();
            if ( responseCode == null )
                responseCode = "";
        }
        // Codes are compared as exact strings with the literal first. For example, "14" gives
        // STAT_OVERLAY_ERROR and "104" gives APP_FAILURE1, but "04", " 4" or "7" all leave
        // STAT_ERROR.
        if ( "0".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_SUCCESS;
        else if ( "1".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_HUB_ERROR;
        else if ( "2".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_FAILURE;
        else if ( "3".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_PROFILE_NOT_FOUND;
        else if ( "4".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_PROFILE_INCOMPLETE;
        else if ( "5".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_INTEGRITY;
        else if ( "6".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_FIELD_VALIDATION_ERROR;
        else if ( "14".equals( responseCode ) )
            status = StatusUpdateProfile.STAT_OVERLAY_ERROR;
        else if ( "101".equals( responseCode ) )
            status = StatusUpdateProfile.APP_INCOMPLETE;
        else if ( "102".equals( responseCode ) )
            status = StatusUpdateProfile.APP_NOTFOUND;
        else if ( "103".equals( responseCode ) )
            status = StatusUpdateProfile.APP_FAILURE;
        else if ( "104".equals( responseCode ) )
            status = StatusUpdateProfile.APP_FAILURE1;

        return status;
    }

    /**
     * Replaces the default PatientId. Passing null is allowed, and getPatientId will then return
     * null.
     */
    public void setPatientId( PatientId patientId )
    {
        this.patientId = patientId;
    }

    /**
     * @param patientProfile
     *                       the patientProfile to set
     */
    public void setPatientProfile( PatientProfile patientProfile )
    {
        this.patientProfile = patientProfile;
    }

    /**
     * Replacing the header changes what getStatus reports, because the status is derived from it
     * on every call.
     */
    public void setResponseHeader( ResponseHeader responseHeader )
    {
        this.responseHeader = responseHeader;
    }

}
