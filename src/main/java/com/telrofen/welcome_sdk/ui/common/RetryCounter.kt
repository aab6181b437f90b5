/*
 * Counts attempts against a fixed limit; once the count reaches the limit, the check method runs
 * the supplied suspend action on every call until the counter is reset.
 */
package com.telrofen.welcome_sdk.ui.common

class RetryCounter(
    private val counterTriggeredAction: suspend () -> Unit,
    private val maxRetryCount: Int
) {
    private var attemptCount: Int = 0
    fun increaseAttemptCount() {
        attemptCount ++
    }

    fun resetCounter() {
        attemptCount = 0
    }

    fun attemptsRemaining(): Int {
        // Not clamped: with a limit of 3 and 5 attempts this returns -2.
        return maxRetryCount - attemptCount
    }

    fun canRetry(): Boolean {
        if (!(attemptCount >= maxRetryCount)) {
            return true
        }
        return false
    }

    // Runs the triggered action once no retries are left; returns true if it did.
    suspend fun checkMaxRetryReachedAndTriggerActionIfNeeded(): Boolean {
        return if (canRetry()) {
            false
        } else {
            counterTriggeredAction()
            true
        }
    }
}
