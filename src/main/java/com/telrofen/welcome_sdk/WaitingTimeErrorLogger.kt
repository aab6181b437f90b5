package com.telrofen.welcome_sdk

import timber.log.Timber

/** Логгер ошибки получения оценочного waiting-time. Не бросает наружу. */
internal object WaitingTimeErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = onWaitingTimeError(throwable)

    fun onWaitingTimeError(throwable: Throwable) {
        // Only logs and returns, so the error goes no further than this handler.
        Timber.e(throwable, "Fetching estimated waiting time failed")
    }
}
