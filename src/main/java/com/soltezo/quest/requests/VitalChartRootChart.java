package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * <p>
 * The class <code>VitalChartRootChart</code> provides functionality for holding
 * Withings chart data for both BP and weight charts
 *
 * </p>
 */
public class VitalChartRootChart {
    /**
     * The single chart is read from and written to the "withingsChart" key. It is null until set.
     */
    @JsonProperty("withingsChart")
    private WithingsChart withingsChart;

    public VitalChartRootChart() {
    }


    public WithingsChart getWithingsChart() {
        return withingsChart;
    }

    public void setWithingsChart(WithingsChart withingsChart) {
        this.withingsChart = withingsChart;
    }
}
