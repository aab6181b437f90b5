/*
 * Serves as a fallback retry callback that only writes a debug log line when invoked.
 */
package com.telrofen.welcome_sdk.ui

import timber.log.Timber

private object MissingRetryLoggerFirst : () -> Unit {
    override fun invoke() = logMissingRetryAction()
    private fun logMissingRetryAction() = Timber.d("Retry action not assigned")
}
