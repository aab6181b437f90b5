/*
 * Routes a BaseResult by its result code to the onboarding listener. Cancellation and error stop
 * there, and every other code counts as completed combined consent and moves the flow on.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.commons.exceptions.IncodeGenericError
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.CombinedConsentResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlin.jvm.functions.Function1

/** Dispatches combined consent results to the appropriate listener callback. */
internal class CombinedConsentResultHandler(
    private val listener: IncodeWelcome.OnboardingListener,
    private val welcome: IncodeWelcome
) : Function1<BaseResult, Unit> {
    override fun invoke(result: BaseResult) {
        when (result.resultCode) {
            ResultCode.USER_CANCELLED -> listener.onUserCancelled()
            // When the result carries no error, a new IncodeGenericError is passed instead, so
            // onError never gets null.
            ResultCode.ERROR -> listener.onError(result.error ?: IncodeGenericError())
            else -> {
                // The cast throws if a result that is not a CombinedConsentResult arrives with
                // another code.
                listener.onCombinedConsentCompleted(result as CombinedConsentResult)
                welcome.advanceToNextModule()
            }
        }
    }
}
