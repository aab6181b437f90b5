/*
 * Models the JSON reply to a vital chart request. Jackson fills a WebPHRResponseHeader and a
 * WithingsChart and ignores unknown keys. getStatus maps the header's response code to a
 * StatusVitalHistoryRequest value.
 */
package com.soltezo.quest.responses;

import com.soltezo.quest.responses.status.Status;
import com.soltezo.quest.responses.status.StatusVitalHistoryRequest;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VitalChartResponseData extends BaseResponseData {

    @JsonProperty("responseHeader")
    private WebPHRResponseHeader responseHeader;

    @JsonProperty("chart")
    private WithingsChart chart;

    public VitalChartResponseData() {
    }

    @JsonCreator
    public VitalChartResponseData(@JsonProperty("responseHeader") WebPHRResponseHeader responseHeader, @JsonProperty("chart") WithingsChart chart) {
        this.responseHeader = responseHeader;
        this.chart = chart;
    }

    public WithingsChart getChart() {
        return chart;
    }

    public WebPHRResponseHeader getResponseHeader() {
        return responseHeader;
    }

    @Override
    @JsonIgnore
    public Status getStatus() {
        Status ret = StatusVitalHistoryRequest.STAT_ERROR;
        // A null header or null code becomes the empty string, so the equals calls below cannot
        // throw; the empty string then keeps STAT_ERROR.
        String resCode = "";

        if (responseHeader != null) {

            resCode = responseHeader.getResponseCode();
            if (resCode == null) {
                resCode = "";
            }

        }

        // Only exact matches count: "200" gives STAT_GENERAL, "W-10002" gives STAT_LINK_ERROR and
        // "J-10063" gives STAT_RES_ERROR. Anything else, e.g. "404", stays STAT_ERROR.
        if (resCode.equals("200")) {
            ret = StatusVitalHistoryRequest.STAT_GENERAL;
        } else if (resCode.equals("W-10002")) {
            ret = StatusVitalHistoryRequest.STAT_LINK_ERROR;
        } else if (resCode.equals("J-10063")) {
            ret = StatusVitalHistoryRequest.STAT_RES_ERROR;
        }

        return ret;

    }

    public void setChart(WithingsChart chart) {
        this.chart = chart;
    }

    public void setResponseHeader(WebPHRResponseHeader responseHeader) {
        this.responseHeader = responseHeader;
    }

}
