/*
 * Turns a cancellation event into a call to the listener's onUserCancelled. The event is ignored,
 * including whether it is null.
 */
package com.telrofen.welcome_sdk

import kotlin.jvm.internal.Lambda

private class CancelHandler(
    private val listener: IncodeWelcome.OnboardingListener
) : Lambda<Unit>(1), Function1<CancellationEvents.Cancelled?, Unit> {

    override fun invoke(event: CancellationEvents.Cancelled?) = handleCancel(event)

    private fun handleCancel(event: CancellationEvents.Cancelled?) {
        listener.onUserCancelled()
    }
}
