/*
 * Carries a report window as two long time values, serialized as startDate and endDate, with a
 * reference to the ShareInfo that created it.
 */
package com.soltezo.quest.models;

import org.codehaus.jackson.annotate.JsonProperty;

class MedTakenReport {
    @JsonProperty("startDate")
    private long startDate;

    final ShareInfo shareInfo;

    @JsonProperty("endDate")
    private long endDate;

    public MedTakenReport(ShareInfo shareInfo, long startTime, long endTime) {
        this.shareInfo = shareInfo;
        this.startDate = startTime;
        this.endDate = endTime;
    }
}
