package com.soltezo.quest.util;

import android.util.Log;

public final class DebugLog {

    private DebugLog() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
