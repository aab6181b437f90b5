/*
 * Logs a failure to fetch all flows and passes the throwable on to the optional
 * FetchFlowsListener.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class FetchFlowsErrorCallback(
    private val fetchFlowsListener: IncodeWelcome.FetchFlowsListener?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = notifyFetchFlowsError(p1)
    fun notifyFetchFlowsError(throwable: Throwable) {
        Timber.e(throwable, "Couldn't fetch flows")
        // The listener receives the raw throwable, neither wrapped nor classified.
        fetchFlowsListener?.onError(throwable)
    }
}
