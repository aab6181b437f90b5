package com.telrofen.welcome_sdk

import timber.log.Timber

/**
 * Логгер ошибки обновления позиции в очереди. Не бросает наружу.
 */
internal object QueueUpdateErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = logQueueUpdateError(throwable)

    fun logQueueUpdateError(throwable: Throwable) {
        // Logs and returns without rethrowing, so a failed queue update stops here.
        Timber.e(throwable, "Queue update position failed")
    }
}
