/*
 * Logs each interview event result at debug level, then passes it to the config's onEvent. invoke
 * only delegates, so the instance works as an (InterviewEventResult) -> Unit function.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.InterviewEventResult
import timber.log.Timber

/** Пересылает interview-event в [InternalConfig.onEvent]. */
internal class InterviewEventForwarder(private val eventListener: InternalConfig) :
    (InterviewEventResult) -> Unit {

    override fun invoke(result: InterviewEventResult) = onInterviewEventResult(result)

    fun onInterviewEventResult(result: InterviewEventResult) {
        Timber.d("interviewEventResultBus subscribe called, result: %s", result)
        // The whole result object is passed on, not its separate fields.
        eventListener.onEvent(result)
    }
}
