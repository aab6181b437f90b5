/*
 * Logs a flow-fetch failure with Timber, then forwards the same throwable to the optional
 * listener.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class FetchFlowErrorCallback(
    private val fetchFlowListener: IncodeWelcome.FetchFlowListener?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = notifyFetchFlowError(p1)
    fun notifyFetchFlowError(throwable: Throwable) {
        Timber.e(throwable, "Couldn't fetch flows")
        // Logging comes first, so the error is recorded even when the listener is null.
        fetchFlowListener?.onError(throwable)
    }
}
