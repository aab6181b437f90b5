/*
 * Resumes QESViewModel.invokeWithDelay after suspension: invokeSuspend stores the result in
 * resultB, sets the top bit of label and calls invokeWithDelay again with this continuation. The
 * companion keeps one shared counter and returns a cached uptime reading, refreshing it only when
 * the counter is a multiple of 7713047.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.telrofen.welcome_sdk.ui.qes

import android.os.SystemClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class TimestampedContinuation(private val viewModel: QESViewModel, completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {

    companion object {
        var callCounter = 0
        var lastTimestamp = 0
        private var stateSeed = 1
        private var stateIndex = 0

        fun nextTimestamp(): Int {
            val callCounterValue = callCounter % 7713047
            callCounter = callCounter + 1

            // So call 0 reads the clock, calls 1 to 7713046 reuse that reading, and call 7713047
            // reads it again.
            if (callCounterValue != 0) return lastTimestamp
            lastTimestamp = SystemClock.uptimeMillis().toInt()
            return lastTimestamp
        }
    }

    var resultA: Any? = null
    var resultB: Any? = null
    var resultC: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        resultB = result.value
        label = this.label or Int.MIN_VALUE

        // Re-enters invokeWithDelay with this continuation so it resumes from the stored label
        @Suppress("UNCHECKED_CAST")
        return (viewModel::invokeWithDelay as (Any?, Any?, Continuation<Any?>) -> Any?)(null, null, this)
    }
}
