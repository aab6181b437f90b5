package com.telrofen.welcome_sdk.listeners

/**
 * Notifies the host application that the server's certificate did not match the pinned one.
 */
interface SSLPinningFailedListener {
    fun onSSLPinningFailed()
}
