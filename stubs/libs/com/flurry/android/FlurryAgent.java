/*
 * Stand-in for the Flurry analytics SDK's com.flurry.android.FlurryAgent: the analytics service can't be reached here,
 * and the served SDK (13.x) no longer has the session and page-view calls the code makes.
 * Sessions, page views and events are only logged locally.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {

    private static final String TAG = "FlurryAgent";

    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.d(TAG, "session start");
    }

    public static void onEndSession(Context context) {
        Log.d(TAG, "session end");
    }

    public static void onPageView() {
        Log.d(TAG, "page view");
    }

    public static void logEvent(String eventId) {
        Log.d(TAG, "event " + eventId);
    }
}
