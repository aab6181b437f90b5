/*
 * Handles a failed flow-configuration build: logs the throwable via Timber, then passes it to
 * welcome and then the listener.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

class FlowConfigErrorLogger(private val welcome: IncodeWelcome, private val listener: InternalConfig) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Couldn't create flow configuration")
        welcome.onSetupOnboardingError(throwable)
        listener.onError(throwable)
    }
}
