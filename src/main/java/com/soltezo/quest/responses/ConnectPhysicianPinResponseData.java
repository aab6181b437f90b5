/*
 * Maps the response code in the server header for a physician PIN connection onto
 * StatusConnectPhysicianPin. Jackson creates it from the responseHeader key. getStatus reads the
 * header's code and treats a null header like an empty code.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusConnectPhysicianPin;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectPhysicianPinResponseData extends BaseResponseData {
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    public ConnectPhysicianPinResponseData() {
        super();
    }

    @JsonCreator
    public ConnectPhysicianPinResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
        super();
        this.responseHeader = responseHeader;
    }

    /**
     * @return the responseHeader
     */
    public WebPHRResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @JsonIgnore
    @Override
    public Status getStatus() {

        // Fallback for null, empty or unlisted codes.
        StatusConnectPhysicianPin status = StatusConnectPhysicianPin.STAT_ERROR;

        // An empty code matches no branch, so a null header keeps STAT_ERROR without throwing.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }
        // Three codes are recognised: "200" gives STAT_SUCCESS, "400" sets STAT_ERROR explicitly
        // (the same as the fallback), and "503" gives STAT_SERVICE_ERROR. A code such as "404"
        // stays STAT_ERROR.
        if (responseCode != null && responseCode.length() > 0 && "200".equals(responseCode)) {
            status = StatusConnectPhysicianPin.STAT_SUCCESS;
        } else if (responseCode != null && responseCode.length() > 0 && "400".equals(responseCode)) {
            status = StatusConnectPhysicianPin.STAT_ERROR;
        } else if (responseCode != null && responseCode.length() > 0 && "503".equals(responseCode)) {
            status = StatusConnectPhysicianPin.STAT_SERVICE_ERROR;
        }
        return status;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }
}
