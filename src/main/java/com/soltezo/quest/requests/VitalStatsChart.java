package com.soltezo.quest.requests;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The time window of one Withings chart (blood pressure or weight), in milliseconds.
 */
public class VitalStatsChart {

    @JsonProperty("startDate")
    private long startDate;

    @JsonProperty("endDate")
    private long endDate;

    public VitalStatsChart() {
    }

    public long getEndDate() {
        return endDate;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }
}
