/*
 * Models the JSON reply listing users. Jackson fills a WebPHRResponseHeader and a WithingsUserList
 * through the annotated constructor and ignores unknown keys. getStatus maps the header's response
 * code to a StatusWithingsUserList value.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.models.WithingsUserList;
import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusWithingsUserList;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WithingsUserListResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;
    @JsonProperty("withingsUserList")
    private WithingsUserList withingsUserList;

    public WithingsUserListResponseData() {
    }

    @JsonCreator
    public WithingsUserListResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("withingsUserList") WithingsUserList withingsUserList) {
        this.responseHeader = responseHeader;
        this.withingsUserList = withingsUserList;
    }

    public WebPHRResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    @JsonIgnore
    public Status getStatus() {

        // A null header or null code becomes the empty string, so the equals calls below cannot
        // throw and STAT_ERROR stays in place.
        String resCode = "";

        if (responseHeader != null) {

            resCode = responseHeader.getResponseCode();
            if (resCode == null) {
                resCode = "";
            }

        }

        StatusWithingsUserList ret = StatusWithingsUserList.STAT_ERROR;

        // Matching is exact and case-sensitive: "200" gives STAT_SUCCESS, "J-10055" gives
        // STAT_REQ_ERROR, "J-10056" gives STAT_RES_ERROR and "JS-10003" gives STAT_USER_ERROR. Any
        // other code, such as "J-10063", stays STAT_ERROR.
        if (resCode.equals("200")) {
            ret = StatusWithingsUserList.STAT_SUCCESS;
        } else if (resCode.equals("J-10055")) {
            ret = StatusWithingsUserList.STAT_REQ_ERROR;
        } else if (resCode.equals("J-10056")) {
            ret = StatusWithingsUserList.STAT_RES_ERROR;
        } else if (resCode.equals("JS-10003")) {
            ret = StatusWithingsUserList.STAT_USER_ERROR;
        }

        return ret;

    }

    public WithingsUserList getWithingsUserList() {
        return withingsUserList;
    }

    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

    public void setWithingsUserList(WithingsUserList withingsUserList) {
        this.withingsUserList = withingsUserList;
    }

}
