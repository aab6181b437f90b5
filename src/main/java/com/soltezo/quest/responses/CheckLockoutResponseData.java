/*
 * Holds the result of a lock-out check: a lock-out status string, a flag read from the JSON key
 * mu2Flag, and a response header. The status is derived from userLockOutStatus alone; the header
 * can be set but has no getter here and plays no part in getStatus.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusLockout;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckLockoutResponseData extends BaseResponseData {
    @JsonProperty("userLockOutStatus")
    private String              userLockOutStatus;
    /**
     * The JSON key is mu2Flag while the field, getter and setter use the name muFlag.
     */
    @JsonProperty("mu2Flag")
    private String              muFlag;
    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    public CheckLockoutResponseData() {
        super();
    }

    @JsonCreator
    public CheckLockoutResponseData(@JsonProperty("userLockOutStatus") String userLockOutStatus, @JsonProperty("mu2Flag") String muFlag, @JsonProperty("responseHeader") WebPHRResponseHeader responseHeader) {
        super();
        this.userLockOutStatus = userLockOutStatus;
        this.muFlag = muFlag;
        this.responseHeader = responseHeader;
    }

    /**
     * @return the muFlag
     */
    public String getMuFlag() {
        return muFlag;
    }

    @JsonIgnore
    @Override
    public Status getStatus() {
        // This initial STAT_FAIL is always overwritten by one of the two branches below.
        StatusLockout status = StatusLockout.STAT_FAIL;

        // A null status or "1" gives STAT_SUCCESS; any other value, such as "0" or an empty
        // string, gives STAT_FAIL.
        if (getUserLockOutStatus() != null && !"1".equalsIgnoreCase(getUserLockOutStatus())) {
            status = StatusLockout.STAT_FAIL;
        } else {
            status = StatusLockout.STAT_SUCCESS;
        }
        return status;
    }

    /**
     * @return the userLockOutStatus
     */
    public String getUserLockOutStatus() {
        return userLockOutStatus;
    }

    /**
     * @param muFlag the muFlag to set
     */
    public void setMuFlag(String muFlag) {
        this.muFlag = muFlag;
    }

    /**
     * @param responseHeader the responseHeader to set
     */
    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    /**
     * @param userLockOutStatus the userLockOutStatus to set
     */
    public void setUserLockOutStatus(String userLockOutStatus) {
        this.userLockOutStatus = userLockOutStatus;
    }
}
