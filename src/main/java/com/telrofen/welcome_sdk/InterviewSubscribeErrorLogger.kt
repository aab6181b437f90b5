package com.telrofen.welcome_sdk

import timber.log.Timber

/**
 * Логгер ошибки подписки на interviewEventResultBus. Не бросает наружу.
 */
internal object InterviewSubscribeErrorLogger : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) = logInterviewSubscribeError(throwable)

    fun logInterviewSubscribeError(throwable: Throwable) {
        // Logs and returns without rethrowing, so the subscription failure goes no further.
        Timber.e(throwable, "Subscribing to interviewEventResultBus failed")
    }
}
