package com.talrovio.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Inactivity timer of BaseActivity: once no touch() has come for timeoutMs it sends the
 * package-local broadcast "com.talrovio.timeout", which signs the user out. Each screen has its
 * own timer, but a touch on any screen counts for all of them: the person is not idle.
 */
class Waiter(private val timeoutMs: Long, context: Context) {
    private val appContext: Context = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())

    var isStarted = false
        private set

    private val check = object : Runnable {
        override fun run() {
            val idle = SystemClock.elapsedRealtime() - lastTouch
            if (idle >= timeoutMs) {
                isStarted = false
                appContext.sendBroadcast(Intent("com.talrovio.timeout").setPackage(appContext.packageName))
            } else {
                handler.postDelayed(this, timeoutMs - idle)
            }
        }
    }

    fun start() {
        touch()
        isStarted = true
        handler.postDelayed(check, timeoutMs)
    }

    fun touch() {
        lastTouch = SystemClock.elapsedRealtime()
    }

    fun stopWaiter() {
        handler.removeCallbacks(check)
        isStarted = false
    }

    companion object {
        /** The person's last touch on any screen of the app. */
        private var lastTouch = 0L
    }
}
