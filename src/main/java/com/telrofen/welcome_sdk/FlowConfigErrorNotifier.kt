/*
 * Usable wherever a (Throwable) -> Unit is expected: each error is logged first, then reported to
 * welcome and then to the listener.
 */
package com.telrofen.welcome_sdk

import timber.log.Timber

class FlowConfigErrorNotifier(
    private val welcome: IncodeWelcome,
    private val listener: InternalConfig
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Timber.e(error, "Couldn't create flow configuration")
        welcome.onSetupOnboardingError(error)
        listener.onError(error)
    }
}
