package com.telrofen.welcome_sdk.listeners

// Base interface for all error event listeners
fun interface ErrorListener {
    /**
     * This event notifies the host app about any application error. This event means the SDK failed to
     * handle the error.
     *
     * @param error Throwable instance with details about the error
     * */
    fun onError(error: Throwable)
}
