/*
 * Wraps a Lottie animation state as a function that returns its current progress on each call, and
 * keeps a shared, call-counted cache of the elapsed realtime clock.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.os.SystemClock
import com.airbnb.lottie.compose.LottieAnimationState

class TutorialProgressLambda internal constructor(
    private val state: LottieAnimationState,
) : () -> Float {
    override fun invoke(): Float = progress
    val progress: Float get() = state.progress

    companion object {
        @JvmField
        var cachedElapsed: Int = 0
        @JvmField
        var callCounter: Int = 0

        /** Returns the cached elapsed realtime, re-read once every 7259780 calls. */
        @JvmStatic
        fun elapsedRealtime(): Int {
            val counter = callCounter
            callCounter = counter + 1
            // Only counter values divisible by 7259780 read the clock, so the first call (counter
            // 0) always does.
            if (counter.mod(7259780) != 0) return cachedElapsed
            cachedElapsed = SystemClock.elapsedRealtime().toInt()
            return cachedElapsed
        }
    }
}
