/*
 * Logs a failure to fetch flow indexes with Timber and forwards the throwable unchanged to the
 * optional listener.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

internal class FetchFlowIndexesErrorCallback(
    private val fetchFlowIndexesListener: IncodeWelcome.FetchFlowIndexesListener?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = notifyFlowIndexesError(p1)
    fun notifyFlowIndexesError(throwable: Throwable) {
        Timber.e(throwable, "Couldn't fetch flows indexes")
        // This call is skipped without error when no listener was supplied, but the log entry is
        // still written.
        fetchFlowIndexesListener?.onError(throwable)
    }
}
