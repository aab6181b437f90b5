/*
 * Sends successful CURP validation results to the consumer and reports errors and cancellations to
 * the listener. It clears the welcome object's module disposables whenever the flow ends at that
 * result.
 */
package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.CurpValidationResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlin.jvm.functions.Function1
import timber.log.Timber

/**
 * Handles CURP validation result events.
 */
internal class CurpValidationResultHandler(
    private val consumer: Consumer<CurpValidationResult>,
    private val welcome: IncodeWelcome,
    private val listener: BaseListener
) : Function1<CurpValidationResult, Unit> {

    override fun invoke(result: CurpValidationResult) {
        Timber.d("curpValidationBus subscribe called, result: %s", result)
        // Any other result code is ignored: there is no callback and nothing is cleared.
        when (result.resultCode) {
            ResultCode.SUCCESS -> {
                consumer.accept(result)
                // A success that is not the final attempt leaves the module subscriptions running.
                if (result.isFinalAttempt) {
                    welcome.moduleCompositeDisposable.clear()
                }
            }
            ResultCode.ERROR -> {
                listener.onError(welcome.getResultError(result))
                welcome.moduleCompositeDisposable.clear()
            }
            ResultCode.USER_CANCELLED -> {
                listener.onUserCancelled()
                welcome.moduleCompositeDisposable.clear()
            }
            else -> {}
        }
    }
}
