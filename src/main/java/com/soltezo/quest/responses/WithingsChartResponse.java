/*
 * Carries one private long, lastSyncTime, as its only state.
 */
package com.soltezo.quest.responses;

public class WithingsChartResponse {

    private long lastSyncTime;

}
