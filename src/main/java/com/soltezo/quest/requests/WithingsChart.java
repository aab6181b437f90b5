/*
 * Holds two chart payloads, blood pressure and weight, as VitalStatsChart objects serialized under
 * "bloodPressureChart" and "weightChart". Either one stays null until its setter is called.
 */
package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonProperty;

public class WithingsChart {

    @JsonProperty("bloodPressureChart")
    private VitalStatsChart bpchart;

    @JsonProperty("weightChart")
    private VitalStatsChart weightChart;

    public VitalStatsChart getBpchart() {
        return bpchart;
    }

    public VitalStatsChart getWeightChart() {
        return weightChart;
    }

    public void setBpchart(VitalStatsChart bpchart) {
        this.bpchart = bpchart;
    }

    public void setWeightChart(VitalStatsChart weightChart) {
        this.weightChart = weightChart;
    }
}
