package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.GlobalWatchlistResult

// Custom listener to notify the host application about the completion or failure of an GWL call  for an interview.
// This interface is implemented by the host app to receive callbacks from the SDK after a GWL request is processed.
interface ProcessGlobalWatchlistListener : BaseListener {

    /**
     * Callback method to notify the host app that the global watchlist process has completed.
     *
     * This method is invoked by the SDK when the callback is completed either successfully or with an error.
     * If successful, the [globalWatchlistResult] will contain the data of this global watchlist process. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param globalWatchlistResult The result of the global watchlist process, which could either be a success with parsed data or an error.
     */
    fun onGlobalWatchlistProcessed(globalWatchlistResult: GlobalWatchlistResult)
}
