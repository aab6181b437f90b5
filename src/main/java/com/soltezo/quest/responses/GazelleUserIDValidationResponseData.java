/*
 * Holds a parsed login-ID check reply: a response header, a SecurityProfile and a PatientId, all
 * filled through the Jackson creator. getStatus turns the header's code into a
 * StatusLoginIDValidation value that tells whether the ID is free, taken or too long.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.SecurityProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusLoginIDValidation;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GazelleUserIDValidationResponseData extends BaseResponseData
{
    @JsonIgnore
    public static final int LOGIN_ID_NOT_USED = 200;

    @JsonIgnore
    public static final int LOGIN_ID_PRESENT = 201;

    @JsonProperty("responseHeader")
    public ResponseHeader responseHeader = new ResponseHeader();

    @JsonProperty("securityProfile")
    public SecurityProfile securityProfile = new SecurityProfile();

    @JsonProperty("patientId")
    public PatientId patientId = new PatientId();

    public GazelleUserIDValidationResponseData()
    {
    }

    /**
     * Jackson passes all three keys here. Any key absent from the JSON arrives as null and
     * overwrites the declared default object.
     */
    @JsonCreator
    public GazelleUserIDValidationResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, @JsonProperty("securityProfile") SecurityProfile securityProfile, @JsonProperty("patientId") PatientId patientId)
    {
        this.responseHeader = responseHeader;
        this.securityProfile = securityProfile;
        this.patientId = patientId;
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
        // Null header or null code is turned into "" so the string comparisons below cannot throw.
        String responseCodeStr = "";
        if (responseHeader != null) {
            responseCodeStr = responseHeader.getResponseCode();
            if(responseCodeStr == null) {responseCodeStr = "";}
        }
        // The default is LOGINID_UNEXPECTED_ERROR, which "204" also maps to explicitly. Codes such
        // as "202", "0" or "" fall to the default, "203" gives LOGINID_IS_MAX_LEN, and "201" gives
        // LOGINID_IN_USE.
        StatusLoginIDValidation state = StatusLoginIDValidation.LOGINID_UNEXPECTED_ERROR;
        if("200".equals(responseCodeStr))
            state = StatusLoginIDValidation.LOGINID_NOT_USED;
        else if("201".equals(responseCodeStr))
            state = StatusLoginIDValidation.LOGINID_IN_USE;
        else if("203".equals(responseCodeStr))
            state = StatusLoginIDValidation.LOGINID_IS_MAX_LEN;
        else if("204".equals(responseCodeStr))
            state = StatusLoginIDValidation.LOGINID_UNEXPECTED_ERROR;
        else if("101".equals(responseCodeStr))
            state = StatusLoginIDValidation.APP_INCOMPLETE;
        else if("102".equals(responseCodeStr))
            state = StatusLoginIDValidation.APP_NOTFOUND;
        else if("103".equals(responseCodeStr))
            state = StatusLoginIDValidation.APP_FAILURE;
        else if("104".equals(responseCodeStr))
            state = StatusLoginIDValidation.APP_FAILURE1;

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
