/*
 * Reports a failure: invoking it in a coroutine passes QESResult(ResultCode.ERROR, false) to the
 * view model's onResult through invokeWithDelay.
 */
package com.telrofen.welcome_sdk.ui.qes

import com.telrofen.welcome_sdk.results.QESResult
import com.telrofen.welcome_sdk.results.ResultCode
import kotlinx.coroutines.CoroutineScope

internal class ErrorResultLambda(private val viewModel: QESViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.invokeWithDelay(viewModel.onResult, QESResult(ResultCode.ERROR, false))
    }
}
