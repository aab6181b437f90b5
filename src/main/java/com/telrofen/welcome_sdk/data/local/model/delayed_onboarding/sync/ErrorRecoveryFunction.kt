/*
 * Error handler that DelayedOnboardingSync.fetchResult passes to onErrorResumeNext. It turns a bad
 * request failure into a successful Single, so that error reaches performSync as a result instead
 * of failing the sync.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.sync

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ErrorRecoveryFunction: (Throwable) -> SingleSource<out WrappedResponseProcessFace>  {
    /**
     * invoke only forwards, so the object can be passed as a function reference.
     */
    override fun invoke(input: Throwable) = recoverError(input)

    // Bad request errors become a result carrying the error; any other error is propagated.
    fun recoverError(thrown: Throwable): SingleSource<out WrappedResponseProcessFace> = if (thrown.isBadRequestError()) {
        // The error goes in the second slot and the response slot stays null, the reverse of
        // MapToResultFunction.
        Single.just(WrappedResponseProcessFace(null, thrown, 0))
    } else {
        Single.error(thrown)
    }
}
