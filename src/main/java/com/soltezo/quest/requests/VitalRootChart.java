/*
 * Wraps one WithingsChart under the JSON key "withingsChart". The chart can be set through the
 * no-argument constructor plus the setter, or passed straight to the one-argument constructor.
 */
package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonProperty;

public class VitalRootChart {
    @JsonProperty("withingsChart")
    private WithingsChart withingsChart;

    public VitalRootChart() {
    }

    public VitalRootChart(@JsonProperty("withingsChart") WithingsChart withingsChart) {
        this.withingsChart = withingsChart;
    }

    public WithingsChart getWithingsChart() {
        return withingsChart;
    }

    public void setWithingsChart(WithingsChart withingsChart) {
        this.withingsChart = withingsChart;
    }
}
