package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.CustomWatchlistResult

/**
 * Public interface that provides information about the progress of the custom watchlist process
 * Extends [BaseListener], inheriting common error handling and cancellation methods.
 */
interface ProcessCustomWatchlistListener : BaseListener {

    /**
     * Called when the custom watchlist process has completed successfully.
     *
     * @param customWatchlistResult The result instance containing the outcome of the watchlist validation.
     * This result includes the collected watchlist data if available.
     */
    fun onCustomWatchlistProcessed(customWatchlistResult: CustomWatchlistResult)
}
