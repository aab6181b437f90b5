package com.telrofen.welcome_sdk

import timber.log.Timber

/**
 * Логгер ошибки подписки на eventResultBus. Не бросает наружу.
 */
internal object EventBusErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = logEventBusError(throwable)

    fun logEventBusError(throwable: Throwable) {
        // Logs and returns without rethrowing, so the failure goes no further.
        Timber.e(throwable, "Subscribing to eventResultBus failed")
    }
}
