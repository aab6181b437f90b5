/*
 * Holds the access code and response header returned when connecting to a physician by access
 * code, and turns the access code into a success or failure status. The header can be set but
 * nothing here reads it, so the status depends on the access code only.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusConnecttoPhysicianAccessCode;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectPhysicianAccessCodeResponseData extends BaseResponseData {
    @JsonProperty("accessCode")
    private String              accessCode;
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    public ConnectPhysicianAccessCodeResponseData() {
        super();
    }

    /**
     * Jackson builds instances through this constructor, binding both JSON keys by name.
     */
    @JsonCreator
    public ConnectPhysicianAccessCodeResponseData(@JsonProperty("accessCode") String accessCode, @JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
        super();
        this.accessCode = accessCode;
        this.responseHeader = responseHeader;
    }

    /**
     * @return the accessCode
     */
    public String getAccessCode() {
        return accessCode;
    }

    @JsonIgnore
    @Override
    public Status getStatus() {
        // This initial value is always replaced by one of the two branches below.
        StatusConnecttoPhysicianAccessCode status = StatusConnecttoPhysicianAccessCode.STAT_FAIL;
        // Only "P" or "p" gives STAT_SUCCESS; null, empty or any other code, such as "F", gives
        // STAT_FAIL.
        if (getAccessCode() != null && "P".equalsIgnoreCase(getAccessCode())) {
            status = StatusConnecttoPhysicianAccessCode.STAT_SUCCESS;
        } else {
            status = StatusConnecttoPhysicianAccessCode.STAT_FAIL;
        }
        return status;
    }

    /**
     * @param accessCode the accessCode to set
     */
    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
