package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/** An event of the flow with its data, as the event result bus hands it to the host's listener. */
data class EventResult(val event: Event, val eventData: HashMap<String, Any>?)
