package com.soltezo.quest.screens.listeners;

/**
 * A screen on the application's screen stack; told when the badge counts change.
 */
public interface LabResultListener {
    void onNotificationCountsChanged(int[] counts);

    void onSummaryCountsChanged(int[] counts);

    void onUnreadCountsChanged(int[] counts);
}
