/*
 * Keeps a static count of resumed screens so any class can ask whether the app is in the
 * foreground, plus a shared fetching flag; every method is synchronized on the class.
 */
package com.soltezo.quest.app;

/**
 * Whether any screen of the app is in the foreground, from the screens' pause/resume/stop calls.
 */
public final class AppState {

    private static int resumed = 0;
    private static boolean fetching = false;

    private AppState() {
    }

    public static synchronized void onActivityResumed() {
        resumed++;
    }

    public static synchronized void onActivityPaused() {
        // The guard keeps the count at zero or above when a pause comes without a matching resume.
        if (resumed > 0) resumed--;
    }

    /**
     * Stopping changes no state; only resume and pause move the count.
     */
    public static synchronized void onActivityStopped() {
    }

    public static synchronized boolean isAppInForeground() {
        return resumed > 0;
    }

    public static synchronized boolean isInBackground() {
        return resumed == 0;
    }

    public static synchronized boolean isFetching() {
        return fetching;
    }

    public static synchronized void setFetching(boolean isFetching) {
        fetching = isFetching;
    }
}
