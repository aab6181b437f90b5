package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.IdProcessResult

// Custom listener to notify the host application about the completion or failure of an ID process for an interview.
// This interface is implemented by the host app to receive callbacks from the SDK after an ID process request is processed.
interface IdProcessListener : BaseListener {
    /**
     * Callback method to notify the host app that the ID validation process has completed.
     *
     * This method is invoked by the SDK when the ID validation is completed either successfully or with an error.
     * If successful, the [idProcessResult] will contain the ID validation response data. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param idProcessResult The body response of this API call.
     */
    fun onIdProcessed(idProcessResult: IdProcessResult)
}
