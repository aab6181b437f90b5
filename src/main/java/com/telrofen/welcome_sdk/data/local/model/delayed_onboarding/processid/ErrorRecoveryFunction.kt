/*
 * Turns a failed ID-process stream into a fallback. Bad-request errors, and errors whose
 * classified form passes the routed check, become a successful IdProcessResult with
 * ResultCode.ERROR, a null second argument and the original throwable stored in error. Every other
 * error is re-emitted unchanged, so the subscriber still sees it fail.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.DispatchSeeds
import com.telrofen.welcome_sdk.commons.utils.ErrorClassifier
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Single
import io.reactivex.SingleSource

internal object ErrorRecoveryFunction : (Throwable) -> SingleSource<out IdProcessResult> {
    override fun invoke(e: Throwable): SingleSource<out IdProcessResult> {
        return if (e.isBadRequestError() || isClassifiedError(e)) {
            Single.just(
                IdProcessResult(ResultCode.ERROR, null).also { it.error = e }
            )
        } else {
            Single.error(e)
        }
    }

    // Routed check on the classified form of the error
    private fun isClassifiedError(e: Throwable): Boolean {
        // The error is classified once, before dispatch, and that value is the only element of
        // args. The dispatch return is cast to Boolean.
        val args = arrayOf<Any?>(ErrorClassifier.classify(e))
        val seedA = DispatchSeeds.seed()
        val seedB = DispatchSeeds.seed()
        return ErrorClassifier.dispatch(
            1034271619,
            DispatchSeeds.seed(),
            seedB,
            seedA,
            -1034271617,
            args,
            DispatchSeeds.seed()
        ) as Boolean
    }
}
