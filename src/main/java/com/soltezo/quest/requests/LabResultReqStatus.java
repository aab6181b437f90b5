/*
 * Jackson bean that holds the date range of a lab-result request status. Unknown JSON keys are
 * skipped when it is read.
 */
package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
class LabResultReqStatus {

    @JsonProperty("date")
    private LabResultdDate date;

    public LabResultReqStatus() {}

    public LabResultdDate getDate() {
        return date;
    }

    public void setDate(LabResultdDate date) {
        this.date = date;
    }

}
