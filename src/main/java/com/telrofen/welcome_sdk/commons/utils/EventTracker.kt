/*
 * Sends analytics events through EventUtils and tags each one with the screen currently held by
 * ScreenStateHolder. Plain events pass the screen as a ScreenName argument. Events with values get
 * the screen's name written into their map under the SCREEN_NAME key, then go through the support
 * path using the event's string value.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenStateHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import java.util.HashMap

class EventTracker(
    private val repository: IncodeWelcomeRepository,
    private val screenHolder: ScreenStateHolder,
    private val modules: Modules
) {

    private fun currentScreenName(): ScreenName {
        // Throws if the held state is null or not a ScreenName, so the screen state must be set
        // before any event is tracked.
        return screenHolder.screenState.value as ScreenName
    }

    fun trackEvent(event: Event) {
        EventUtils.sendEvent(repository, event, modules, currentScreenName())
    }

    fun trackEventWithValues(event: Event, values: HashMap<String, Any>) {
        sendSupportEvent(event, addScreenName(values))
    }

    private fun sendSupportEvent(event: Event, values: HashMap<String, Any>) {
        EventUtils.supportSendEvent(repository, event.value, modules, values)
    }

    private fun addScreenName(values: HashMap<String, Any>): HashMap<String, Any> {
        // Changes the caller's map in place and overwrites any value already stored under this
        // key.
        values[EventValues.SCREEN_NAME.value] = currentScreenName().name
        return values
    }
}
