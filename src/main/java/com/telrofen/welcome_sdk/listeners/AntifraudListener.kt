package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.AntifraudResult

// Public listener for the antifraud
interface AntifraudListener : BaseListener {

    /**
     * This event notifies the host app about the end result (success or failure) of an antifraud request.
     *
     * @param antifraudResult the result of the antifraud request
     */
    fun onAntifraudCompleted(antifraudResult: AntifraudResult)
}
