package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.QESResult

// Custom listener to notify the host application about the completion or failure of an QES process.
// This interface is implemented by the host app to receive callbacks from the SDK after a QES request is processed.
interface QESListener : BaseListener {

    /**
     * Callback method to notify the host app that the QES process has completed.
     *
     * This method is invoked by the SDK when the QES check is completed either successfully or with an error.
     * If successful, the [QESResult] will contain the QES response data. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param qesResult The body response of this API call.
     */
    fun onQESCompleted(qesResult: QESResult)
}
