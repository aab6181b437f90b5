/*
 * Holds a parsed security-profile update reply: the response header, the returned SecurityProfile
 * and a PatientId. getStatus reads the header's response code and maps it to a StatusUpdateProfile
 * value, which callers reach through BaseResponseData.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusUpdateProfile;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleUpdateSecurityProfileResponseData extends BaseResponseData
{
    @JsonProperty("securityProfile")
    public SecurityProfile securityProfile = new SecurityProfile();

    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    /**
     * Not a creator argument, so Jackson fills it from the "patientId" key after construction.
     * When that key is absent it keeps its fresh PatientId.
     */
    @JsonProperty("patientId")
    private PatientId patientId = new PatientId();

    public GazelleUpdateSecurityProfileResponseData()
    {
    }

    /**
     * Jackson builds instances through this constructor. A key missing from the JSON arrives as
     * null and replaces the declared default, so responseHeader can be null afterwards.
     */
    @JsonCreator
    public GazelleUpdateSecurityProfileResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, @JsonProperty("securityProfile") SecurityProfile securityProfile)
    {
        this.responseHeader = responseHeader;
        this.securityProfile = securityProfile;
    }

    public PatientId getPatientId() {
        return patientId;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    public SecurityProfile getSecurityProfile() {
        return securityProfile;
    }

    @Override
    public Status getStatus() {

        // A null header or a null code becomes "", which no branch below matches.
        String responseCodeStr = "";
        if (responseHeader != null) {
            responseCodeStr = responseHeader.getResponseCode();

            if(responseCodeStr == null) {
                responseCodeStr = "";
            }
        }

        // Unlisted codes fall through to STAT_FAILURE; these include "1", "4" and "". For example,
        // "8" gives STAT_PASSWORD_WEAK, "7" gives STAT_OVERLAY_ERROR and "3" gives
        // STAT_PROFILE_NOT_FOUND.
        StatusUpdateProfile state = StatusUpdateProfile.STAT_FAILURE;
        if("0".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_SUCCESS;
        else if("2".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_FAILURE;
        else if("3".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_PROFILE_NOT_FOUND;
        else if("5".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_INTEGRITY;
        else if("6".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_FIELD_VALIDATION_ERROR;
        else if("7".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_OVERLAY_ERROR;
        else if("8".equals(responseCodeStr))
            state = StatusUpdateProfile.STAT_PASSWORD_WEAK;
        else if("101".equals(responseCodeStr))
            state = StatusUpdateProfile.APP_INCOMPLETE;
        else if("102".equals(responseCodeStr))
            state = StatusUpdateProfile.APP_NOTFOUND;
        else if("103".equals(responseCodeStr))
            state = StatusUpdateProfile.APP_FAILURE;
        else if("104".equals(responseCodeStr))
            state = StatusUpdateProfile.APP_FAILURE1;

        return state;
    }

    public void setPatientId(PatientId patientId) {
        this.patientId = patientId;
    }

    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setSecurityProfile(SecurityProfile securityProfile) {
        this.securityProfile = securityProfile;
    }
}
