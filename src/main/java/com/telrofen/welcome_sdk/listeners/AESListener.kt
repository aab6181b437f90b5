package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.results.AESResult

// Custom listener to notify the host application about the completion or failure of an AES process.
// This interface is implemented by the host app to receive callbacks from the SDK after an AES request is processed.
interface AESListener : BaseListener {
    /**
     * Callback method to notify the host app that the AES process has completed.
     *
     * This method is invoked by the SDK when the AES check is completed either successfully or with an error.
     * If successful, the [aesResult] will contain the AES response data. If it failed, the error details
     * can be retrieved using the [onError] method from the [BaseListener] interface.
     *
     * @param aesResult The body response of this API call.
     */
    fun onAESCompleted(aesResult: AESResult)
}
