package com.telrofen.welcome_sdk.listeners

/**
 * Told when the session has been closed on the server, or why it couldn't be.
 */
interface FinishOnboardingListener : ErrorListener {
    fun onOnboardingFinished()

    fun onUserCancelled()
}
