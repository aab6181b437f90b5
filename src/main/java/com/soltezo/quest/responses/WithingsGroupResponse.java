/*
 * Holds the two chart series of a vital chart reply as arrays: BloodPressureChart entries under
 * "bloodPressureChart" and WeightChartResponse entries under "weightChart".
 */
package com.soltezo.quest.responses;

import org.codehaus.jackson.annotate.JsonCreator;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WithingsGroupResponse {

    @JsonProperty("bloodPressureChart")
    private BloodPressureChart[] bloodCharts;

    @JsonProperty("weightChart")
    private WeightChartResponse[] weightCharts;

    public WithingsGroupResponse() {
    }

    /**
     * Either array is null when its key is missing from the JSON; an empty JSON array gives a
     * zero-length array.
     */
    @JsonCreator
    public WithingsGroupResponse(@JsonProperty("bloodPressureChart") BloodPressureChart[] bloodCharts,
                                 @JsonProperty("weightChart") WeightChartResponse[] weightCharts) {
        this.bloodCharts = bloodCharts;
        this.weightCharts = weightCharts;

    }

    /**
     * Returns the stored array itself, not a copy, so a caller's changes show through here.
     */
    public BloodPressureChart[] getBloodCharts() {
        return bloodCharts;
    }

    public WeightChartResponse[] getWeightCharts() {
        return weightCharts;
    }

    public void setBloodCharts(BloodPressureChart[] bloodCharts) {
        this.bloodCharts = bloodCharts;
    }

    public void setWeightCharts(WeightChartResponse[] weightCharts) {
        this.weightCharts = weightCharts;
    }

}
