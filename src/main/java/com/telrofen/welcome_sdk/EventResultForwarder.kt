/*
 * Logs each EventResult at debug level, then forwards its event and eventData to the config's
 * onEvent. invoke only delegates, so the instance can be passed as an (EventResult) -> Unit
 * function.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.results.EventResult
import timber.log.Timber

/**
 * Пересылает каждый [EventResult] из eventResultBus в [InternalConfig.onEvent].
 */
internal class EventResultForwarder(private val eventListener: InternalConfig) :
    (EventResult) -> Unit {

    override fun invoke(result: EventResult) = onEventResult(result)

    fun onEventResult(result: EventResult) {
        Timber.d("eventResultBus subscribe called, result: %s", result)
        // The result is split into its two fields here.
        eventListener.onEvent(result.event, result.eventData)
    }
}
