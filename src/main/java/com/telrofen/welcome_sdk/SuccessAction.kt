package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess

/**
 * The response contents are never read; only the constructor's error is passed on.
 */
private class SuccessAction(
    private val owner: IncodeWelcome.OnboardingResultHandler,
    private val error: Throwable
) : (ResponseSuccess) -> Unit {
    // Reports the captured error once the response arrives.
    override fun invoke(s: ResponseSuccess) = owner.notify(error)
}
