/*
 * Holds a parsed patient-profile-by-status reply: response header, PatientId and PatientProfile,
 * filled through the Jackson creator. getStatus maps the header code to a StatusGetPatientProfile
 * value. It recognises two account-state codes that GetPatientProfileResponseData does not.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusGetPatientProfile;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GetPatientProfileByStatusResponseData extends BaseResponseData
{
    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty("patientId")
    private PatientId patientId = new PatientId();

    @JsonProperty("patientProfile")
    private PatientProfile patientProfile = new PatientProfile();

    public GetPatientProfileByStatusResponseData()
    {
    }

    /**
     * Jackson passes all three keys here. Any key absent from the JSON arrives as null.
     */
    @JsonCreator
    public GetPatientProfileByStatusResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
                                                 @JsonProperty("patientId") PatientId patientId,
                                                 @JsonProperty("patientProfile") PatientProfile patientProfile)
    {
        this.responseHeader = responseHeader;
        this.patientId = patientId;
        this.patientProfile = patientProfile;
    }

    public PatientId getPatientId() {
        return patientId;
    }

    public PatientProfile getPatientProfile() {
        return patientProfile;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    public Status getStatus() {

        // A null header or null code becomes "", so the comparisons below never see null.
        String responseCodeStr = "";
        if (responseHeader != null) {
            responseCodeStr = responseHeader.getResponseCode();

            if(responseCodeStr == null) {
                responseCodeStr = "";
            }
        }
        // The default is ERROR, which "1" also maps to explicitly. "9" gives
        // FIELD_INACTIVE_ACCOUNT and "12" gives FIELD_CANCELLED_ACCOUNT. Unlisted codes such as
        // "7", "8" or "" give ERROR.
        StatusGetPatientProfile state = StatusGetPatientProfile.ERROR;
        if("0".equals(responseCodeStr))
            state = StatusGetPatientProfile.SUCCESS;
        else if("1".equals(responseCodeStr))
            state = StatusGetPatientProfile.ERROR;
        else if("2".equals(responseCodeStr))
            state = StatusGetPatientProfile.FAILURE;
        else if("3".equals(responseCodeStr))
            state = StatusGetPatientProfile.NOTFOUND;
        else if("4".equals(responseCodeStr))
            state = StatusGetPatientProfile.INCOMPLETE;
        else if("5".equals(responseCodeStr))
            state = StatusGetPatientProfile.INTEGRITY;
        else if("6".equals(responseCodeStr))
            state = StatusGetPatientProfile.FIELD_VALIDATION_ERROR;
        else if("9".equals(responseCodeStr))
            state = StatusGetPatientProfile.FIELD_INACTIVE_ACCOUNT;
        else if("12".equals(responseCodeStr))
            state = StatusGetPatientProfile.FIELD_CANCELLED_ACCOUNT;
        else if("101".equals(responseCodeStr))
            state = StatusGetPatientProfile.APP_INCOMPLETE;
        else if("102".equals(responseCodeStr))
            state = StatusGetPatientProfile.APP_NOTFOUND;
        else if("103".equals(responseCodeStr))
            state = StatusGetPatientProfile.APP_FAILURE;
        else if("104".equals(responseCodeStr))
            state = StatusGetPatientProfile.APP_FAILURE1;

        return state;
    }

    public void setPatientId(PatientId patientId) {
        this.patientId = patientId;
    }

    public void setPatientProfile(PatientProfile patientProfile) {
        this.patientProfile = patientProfile;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
