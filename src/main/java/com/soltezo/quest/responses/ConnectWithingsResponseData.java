/*
 * Translates the response code in the header of a Withings connect request into a
 * StatusConnectWithings value. Jackson fills the header through the annotated constructor.
 * getStatus holds the only logic and reads the header again on each call.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusConnectWithings;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConnectWithingsResponseData extends BaseResponseData {
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    public ConnectWithingsResponseData() {
        super();
    }

    @JsonCreator
    public ConnectWithingsResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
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
        // The empty default stops a null header from causing a NullPointerException, and it then
        // falls through to STAT_ERROR.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }

        // Default for null, empty or unlisted codes.
        StatusConnectWithings status = StatusConnectWithings.STAT_ERROR;

        // Codes are compared exactly and case-sensitively: "200" gives STAT_SUCCESS, "J-10057" and
        // "J-10058" map to their own statuses, and anything else, such as "j-10057", stays
        // STAT_ERROR.
        if (responseCode != null && responseCode.length() > 0 && responseCode.equals("200")) {
            status = StatusConnectWithings.STAT_SUCCESS;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("J-10057")) {
            status = StatusConnectWithings.STAT_J_10057;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("J-10058")) {
            status = StatusConnectWithings.STAT_J_10058;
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
