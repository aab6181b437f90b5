/*
 * Holds the emergency contacts the server returns under the emergencyContacts key, plus a
 * ResponseHeader whose code decides between a sync success status and a sync error status. Like
 * CheckActiveVersionResponseData, it uses ResponseHeader rather than WebPHRResponseHeader.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.EmergencyContacts;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusEmergencyContactsRequest;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class EmergencyContactsResponseData extends BaseResponseData {
    @JsonProperty("responseHeader")
    private ResponseHeader    responseHeader;
    @JsonProperty("emergencyContacts")
    private EmergencyContacts emergencyContacts;

    public EmergencyContactsResponseData() {
        super();
    }

    /**
     * Lets callers build a response directly from a header and a contacts value; either may be
     * null.
     */
    public EmergencyContactsResponseData(@JsonProperty("responseHeader") ResponseHeader responseHeader, @JsonProperty("emergencyContacts") EmergencyContacts emergencyContacts) {
        super();
        this.responseHeader = responseHeader;
        this.emergencyContacts = emergencyContacts;
    }

    /**
     * @return the emergencyContacts
     */
    public EmergencyContacts getEmergencyContacts() {
        return emergencyContacts;
    }

    /**
     * @return the responseHeader
     */
    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    @JsonIgnore
    public Status getStatus() {
        // Starting from an empty code lets a null header fall through to the error status instead
        // of throwing.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }

        // Only "200" gives STAT_SYNC_EMERGENCY_CONTACT_SUCCESS; a null header, a null or empty
        // code, or any other code gives the error status. The contacts do not affect the result,
        // so a "200" response with no contacts still counts as success.
        StatusEmergencyContactsRequest status = StatusEmergencyContactsRequest.STAT_SYNC_EMERGENCY_CONTACT_ERROR;
        if (responseCode != null && responseCode.length() > 0 && ("200").equals(responseCode)) {
            status = StatusEmergencyContactsRequest.STAT_SYNC_EMERGENCY_CONTACT_SUCCESS;
        }
        return status;
    }

    /**
     * @param emergencyContacts the emergencyContacts to set
     */
    public void setEmergencyContacts(EmergencyContacts emergencyContacts) {
        this.emergencyContacts = emergencyContacts;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
