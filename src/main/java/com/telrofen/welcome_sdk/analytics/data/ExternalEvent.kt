/*
 * Pairs an Event with an optional map of extra values keyed by string.
 */
package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.data.Event

internal data class ExternalEvent(val event: Event, val data: HashMap<String, Any>?)
