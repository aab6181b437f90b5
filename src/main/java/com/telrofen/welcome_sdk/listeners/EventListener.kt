package com.telrofen.welcome_sdk.listeners

import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.results.InterviewEventResult

// Listener for general events
interface EventListener : BaseListener {

    /**
     * This event notifies the host app about any occurred interview event.

     * @param eventResult [InterviewEventResult] instance with event name and data if available: it can be [InterviewEventResult.Success], which includes data relevant to the event and the event name, or [InterviewEventResult.Error], which includes the error object
     */
    fun onEvent(eventResult: InterviewEventResult)

    /**
     * This event notifies the host app about any occurred interview event.
     *
     * @param event name of this event
     * @param eventData relevant data for this event. Can be {null}, if the event has no data.
     */
    @Deprecated("Use onEvent(event: InterviewEventResult)")
    fun onEvent(event: Event, eventData: HashMap<String, Any>?)
}
