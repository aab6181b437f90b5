package com.telrofen.welcome_sdk

import androidx.core.util.Consumer
import com.telrofen.welcome_sdk.listeners.BaseListener
import com.telrofen.welcome_sdk.results.BaseResult
import com.telrofen.welcome_sdk.results.ResultCode
import timber.log.Timber

/**
 * Обработчик результата модуля.
 *
 * Раздаёт [BaseResult] по итогу:
 * - [ResultCode.SUCCESS]   → [consumer]
 * - [ResultCode.ERROR]     → [listener.onError]
 * - [ResultCode.USER_CANCELLED] → [listener.onUserCancelled]
 * - всё остальное          → no-op
 *
 * Также безусловно освобождает [IncodeWelcome.moduleCompositeDisposable]
 * и логирует результат с переданным [tag].
 */
internal class ModuleResultHandler(
    private val welcome: IncodeWelcome,
    private val tag: String,
    private val consumer: Consumer<BaseResult>,
    private val listener: BaseListener,
) : (BaseResult?) -> Unit {

    override fun invoke(result: BaseResult?) = handleResult(result)

    fun handleResult(result: BaseResult?) {
        // Cleared first and for every outcome, including a null result, so the module's
        // subscriptions are released even when no callback fires.
        welcome.moduleCompositeDisposable.clear()
        Timber.d("%s, result: %s", tag, result)
        // A null result or any other code is only logged and dispatches nothing.
        when (result?.resultCode) {
            ResultCode.SUCCESS -> consumer.accept(result)
            ResultCode.ERROR -> listener.onError(welcome.getResultError(result))
            ResultCode.USER_CANCELLED -> listener.onUserCancelled()
            else -> Unit
        }
    }
}
