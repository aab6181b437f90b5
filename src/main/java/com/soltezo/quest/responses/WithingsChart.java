/*
 * Wraps one WithingsGroupResponse read from the JSON key "withingsChart". A VitalChartResponseData
 * reply therefore nests chart, then withingsChart, then the blood pressure and weight arrays.
 */
package com.soltezo.quest.responses;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WithingsChart {

    @JsonProperty("withingsChart")
    private WithingsGroupResponse groupResponse;

    public WithingsChart() {
    }

    @JsonCreator
    public WithingsChart(@JsonProperty("withingsChart") WithingsGroupResponse groupResponse) {
        this.groupResponse = groupResponse;
    }

    public WithingsGroupResponse getGroupResponse() {
        return groupResponse;
    }

    public void setGroupResponse(WithingsGroupResponse groupResponse) {
        this.groupResponse = groupResponse;
    }

}
