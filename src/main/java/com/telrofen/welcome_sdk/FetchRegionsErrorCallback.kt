/*
 * Logs a region-fetch failure with Timber and forwards the throwable to the optional
 * FetchRegionsListener.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.listeners.FetchRegionsListener
import timber.log.Timber

internal class FetchRegionsErrorCallback(
    private val fetchRegionsListener: FetchRegionsListener?
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable): Unit = notifyRegionsError(p1)
    fun notifyRegionsError(throwable: Throwable) {
        Timber.e(throwable, "Couldn't fetch regions")
        // The log entry is written before this call, so failures stay visible even when no
        // listener is set.
        fetchRegionsListener?.onError(throwable)
    }
}
