/*
 * Wraps the header of a service details results response and maps its response code onto
 * StatusRequestResultsResponse. Only the header is bound from JSON, and ignoreUnknown drops any
 * other key. The status is worked out from the header on every getStatus call.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusRequestResultsResponse;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DtpServiceDetailsResultsResponseData extends BaseResponseData {
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    public DtpServiceDetailsResultsResponseData() {
        super();
    }

    @JsonCreator
    public DtpServiceDetailsResultsResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
        super();
        this.responseHeader = responseHeader;
    }

    /**
     * @return the responseHeader
     */
    public WebPHRResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    public Status getStatus() {
        // A null header leaves the code empty, which matches no branch.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }

        // Default for null, empty or unlisted codes.
        StatusRequestResultsResponse status = StatusRequestResultsResponse.STAT_ERROR;

        // "200" is the only code that gives STAT_SUCCESS.
        if (responseCode != null && responseCode.length() > 0 && responseCode.equals("200")) {
            status = StatusRequestResultsResponse.STAT_SUCCESS;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("201")) {
            status = StatusRequestResultsResponse.STAT_ERROR;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("S-10015")) {
            // Each remaining code maps to the status of the same name; the match is exact, so
            // "AP-10004" or a lowercase "ap-10002" falls back to STAT_ERROR.
            status = StatusRequestResultsResponse.STAT_S_10015;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("AP-10002")) {
            status = StatusRequestResultsResponse.STAT_AP_10002;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("AP-10003")) {
            status = StatusRequestResultsResponse.STAT_AP_10003;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("AP-10005")) {
            status = StatusRequestResultsResponse.STAT_AP_10005;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("AP-10010")) {
            status = StatusRequestResultsResponse.STAT_AP_10010;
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
