package com.talrovio.util

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Inactivity timer of BaseActivity: once no touch() has come for timeoutMs it sends the
 * package-local broadcast "com.talrovio.timeout", which signs the user out.
 */
class Waiter(private val timeoutMs: Long, context: Context) {
    private val appContext: Context = context.applicationContext
    private val handler = Handler(Looper.getMainLooper())
    private var lastTouch = 0L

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
}
