/*
 * Carries the mobile version data that the server sends under the JSON key mobileProps, plus a
 * response header, and reports success or failure of the version check from the header's code.
 * Only the header code decides the status; the mobileVersion value is never inspected here.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.MobileVersion;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusCheckActiveVersion;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckActiveVersionResponseData extends BaseResponseData {
    @JsonProperty("mobileProps")
    private MobileVersion mobileVersion;
    /**
     * Starts as an empty ResponseHeader rather than null, so getResponseHeader returns an object
     * even when the JSON has no responseHeader key, unless null is set explicitly.
     */
    @JsonProperty("responseHeader")
    private ResponseHeader responseHeader = new ResponseHeader();

    /**
     * Jackson uses this no-argument creator and then fills the fields through their annotations.
     */
    @JsonCreator
    public CheckActiveVersionResponseData() {
        super();
    }

    public MobileVersion getMobileVersion() {
        return mobileVersion;
    }

    public ResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    public Status getStatus() {
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }

        // Any code other than exactly "200", including null or empty, gives
        // STAT_GOT_ACTIVE_VERSION_FAIL.
        StatusCheckActiveVersion status = StatusCheckActiveVersion.STAT_GOT_ACTIVE_VERSION_FAIL;
        if (responseCode != null && responseCode.length() > 0 && ("200").equals(responseCode)) {
            status = StatusCheckActiveVersion.STAT_GOT_ACTIVE_VERSION_SUCCESS;
        }
        return status;
    }

    /**
     * @param mobileVersion the mobileVersion to set
     */
    public void setMobileVersion(MobileVersion mobileVersion) {
        this.mobileVersion = mobileVersion;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(ResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
