package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

/**
 * An event of the flow with the values sent along with it, as the deprecated
 * onEvent(event, params) callback receives it.
 */
data class EventResult(val event: Event, val eventData: HashMap<String, Any>?)
