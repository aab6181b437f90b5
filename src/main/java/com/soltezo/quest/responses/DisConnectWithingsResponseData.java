/*
 * Converts the response code in the header of a Withings disconnect response into
 * StatusDisConnectWithings. Jackson builds it from the responseHeader key. getStatus derives the
 * result from that header each time it is called, without caching it.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusDisConnectWithings;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DisConnectWithingsResponseData extends BaseResponseData {
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    public DisConnectWithingsResponseData() {
        super();
    }

    @JsonCreator
    public DisConnectWithingsResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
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
        // A null header leaves the code empty, which matches no branch.
        String responseCode = "";
        if (this.responseHeader != null) {
            responseCode = this.responseHeader.getResponseCode();
        }

        // Default for null, empty or unlisted codes.
        StatusDisConnectWithings status = StatusDisConnectWithings.STAT_ERROR;

        // Four exact, case-sensitive matches: "200" gives STAT_SUCCESS, and "J-10059", "J-10060"
        // and "W-10001" each map to the status of the same name. A code such as "W-10002" stays
        // STAT_ERROR. Each branch repeats the null and length checks, so a null code skips all of
        // them.
        if (responseCode != null && responseCode.length() > 0 && responseCode.equals("200")) {
            status = StatusDisConnectWithings.STAT_SUCCESS;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("J-10059")) {
            status = StatusDisConnectWithings.STAT_J_10059;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("J-10060")) {
            status = StatusDisConnectWithings.STAT_J_10060;
        } else if (responseCode != null && responseCode.length() > 0 && responseCode.equals("W-10001")) {
            status = StatusDisConnectWithings.STAT_W_10001;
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
