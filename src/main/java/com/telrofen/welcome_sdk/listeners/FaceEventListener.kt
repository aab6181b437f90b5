package com.telrofen.welcome_sdk.listeners

// Public listener for face analysis events
interface FaceEventListener {

    /**
     * This event notifies the host app about the moment when face enrollment is completed *async and when [FaceAuthentication] is starting post enrollment. This can be useful to disable
     * the current UI navigation
     */
    fun onComplete()

    /**
     * This event notifies the host app about any application error. This event means the SDK failed to
     * handle the error.
     *
     * @param error the error thrown during the operation
     */
    fun onError(error: Throwable)
}
