/*
 * Adapts a delayed-onboarding sync failure into a listener call: each throwable is logged with
 * Timber, then reported to the sync listener as a DelayedOnboardingSyncError.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingSyncError
import com.telrofen.welcome_sdk.listeners.SyncDelayedOnboardingListener
import timber.log.Timber

internal class DelayedOnboardingSyncErrorCallback(
    private val syncListener: SyncDelayedOnboardingListener
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable): Unit = notifyError(p1)

    fun notifyError(throwable: Throwable) {
        Timber.e(throwable)
        // The original throwable becomes the cause of a new Throwable, and 0 is passed as the
        // second argument.
        syncListener.onError(DelayedOnboardingSyncError(Throwable(throwable), 0))
    }
}
