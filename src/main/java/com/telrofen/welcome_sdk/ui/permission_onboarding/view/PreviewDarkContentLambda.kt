/*
 * Keeps a shared uptime value in mutable static fields and hands out the stored value, reading the
 * system clock only periodically.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import android.os.SystemClock

class PreviewDarkContentLambda {

    companion object {
        @JvmField
        var lastTimestamp: Int = 0

        @JvmField
        var callCounter = 0

        // Returns the cached uptime, refreshing it only once every 9062048 calls
        @JvmStatic
        fun currentTimestamp(): Int {
            // The check runs before the increment, so the first call, at counter 0, reads the
            // clock.
            val shouldCheckComposition = callCounter % 9062048 == 0

            ++callCounter
            if (!shouldCheckComposition) {
                return lastTimestamp
            }
            lastTimestamp = SystemClock.elapsedRealtime().toInt()
            return lastTimestamp
        }
    }
}
