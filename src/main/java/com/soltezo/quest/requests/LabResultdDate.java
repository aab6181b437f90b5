/*
 * Jackson bean that holds a request's start and end dates as plain strings under reqStartDate and
 * reqEndDate. This class checks neither their format nor their order, and it skips unknown keys on
 * read.
 */
package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
class LabResultdDate {


    @JsonProperty("reqEndDate")
    private String reqEndDate;


    @JsonProperty("reqStartDate")
    private String reqStartDate;

    public LabResultdDate() {}

    public String getReqEndDate() {
        return reqEndDate;
    }

    public String getReqStartDate() {
        return reqStartDate;
    }

    public void setReqEndDate(String reqEndDate) {
        this.reqEndDate = reqEndDate;
    }

    public void setReqStartDate(String reqStartDate) {
        this.reqStartDate = reqStartDate;
    }

}
