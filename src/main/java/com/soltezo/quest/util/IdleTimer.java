package com.soltezo.quest.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * The session time-out: after 15 minutes with no user interaction the screen that started it logs out.
 */
public class IdleTimer {

    public static final long TIMEOUT_MILLIS = 15 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expire = new Runnable() {
        @Override
        public void run() {
            if (activity instanceof com.soltezo.quest.screens.GazelleActivity && !activity.isFinishing()) {
                ((com.soltezo.quest.screens.GazelleActivity) activity).logout();
            }
        }
    };

    private boolean running;

    public IdleTimer(Activity activity) {
        this.activity = activity;
    }

    public boolean isRunning() {
        return running;
    }

    public void start() {
        running = true;
        reset();
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(expire);
    }

    /** Starts the time-out again from now (while the timer runs). */
    public void reset() {
        handler.removeCallbacks(expire);
        if (running) handler.postDelayed(expire, TIMEOUT_MILLIS);
    }
}
