/*
 * Models the JSON reply to a patient profile update. Jackson fills the header, patient id and
 * profile through the annotated constructor and skips unknown keys. getStatus turns the header's
 * responseCode string into a StatusUpdateProfile value. The nested ResponseHeader holds the code
 * and message, and its static creator can also build it from a JSON string.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.PatientId;
import com.soltezo.quest.models.PatientProfile;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusUpdateProfile;

import java.io.IOException;

import org.codehaus.jackson.JsonParseException;
import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.codehaus.jackson.map.JsonMappingException;
import org.codehaus.jackson.map.ObjectMapper;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdatePatientProfileResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader = new ResponseHeader();
    @JsonProperty("patientId")
    private PatientId patientId = new PatientId();
    @JsonProperty("patientProfile")
    private PatientProfile patientProfile = new PatientProfile();

    public UpdatePatientProfileResponseData() {
    }

    /**
     * Jackson builds instances here, matching each parameter to the JSON key of the same name.
     */
    @JsonCreator
    public UpdatePatientProfileResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader,
                                            @JsonProperty("patientId") PatientId patientId,
                                            @JsonProperty("patientProfile") PatientProfile patientProfile) {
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
        // A missing header and a null code both collapse to the empty string, which matches no
        // case below and so yields STAT_ERROR.
        String resCode = "";

        if (responseHeader != null) {

            resCode = responseHeader.getResponseCode();
            if (resCode == null) {
                resCode = "";
            }

        }

        // STAT_ERROR is the fallback for any code not listed, such as "7" or "100". Matching is
        // exact string equality: "14" gives STAT_OVERLAY_ERROR, but "014" or " 14" stays
        // STAT_ERROR.
        StatusUpdateProfile ret = StatusUpdateProfile.STAT_ERROR;

        if ("0".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_SUCCESS;
        } else if ("1".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_HUB_ERROR;
        } else if ("2".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_FAILURE;
        } else if ("3".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_PROFILE_NOT_FOUND;
        } else if ("4".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_PROFILE_INCOMPLETE;
        } else if ("5".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_INTEGRITY;
        } else if ("6".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_FIELD_VALIDATION_ERROR;
        } else if ("14".equals(resCode)) {
            ret = StatusUpdateProfile.STAT_OVERLAY_ERROR;
        } else if ("101".equals(resCode)) {
            ret = StatusUpdateProfile.APP_INCOMPLETE;
        } else if ("102".equals(resCode)) {
            ret = StatusUpdateProfile.APP_NOTFOUND;
        } else if ("103".equals(resCode)) {
            ret = StatusUpdateProfile.APP_FAILURE;
        } else if ("104".equals(resCode)) {
            ret = StatusUpdateProfile.APP_FAILURE1;
        }

        return ret;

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

    /**
     * Header nested in this reply, holding the raw responseCode and responseMsg strings that
     * getStatus reads.
     */
    public static class ResponseHeader {

        @JsonProperty("responseCode")
        private String responseCode;
        @JsonProperty("responseMsg")
        private String responseMsg;

        /**
         * This creator takes one unannotated String, so Jackson can use it when the header arrives
         * as a JSON string. That string is then parsed again as a JSON object of this type.
         */
        @JsonCreator
        public static ResponseHeader Create(String jsonString) {

            ResponseHeader headerGroupResponse = null;

            // Parse, mapping and I/O failures are printed and swallowed, so the method returns
            // null instead of throwing. A null header stored in the outer object makes getStatus
            // return STAT_ERROR.
            try {
                headerGroupResponse = new ObjectMapper().readValue(jsonString, ResponseHeader.class);
            } catch (JsonParseException e) {
                e.printStackTrace();
            } catch (JsonMappingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return headerGroupResponse;

        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMsg() {
            return responseMsg;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMsg(String responseMsg) {
            this.responseMsg = responseMsg;
        }

    }

}
