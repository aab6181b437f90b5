/*
 * Sends analytics events through EventUtils with the repository, modules and current screen filled
 * in, so callers pass only the event. Plain events hand the screen separately to
 * EventUtils.sendEvent, while events with parameters get the screen name written into their map
 * before EventUtils.supportSendEvent.
 */
package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.ScreenNameHolder
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules

import java.util.HashMap

internal class EventUtilsWrapper(
    private val repository: IncodeWelcomeRepository,
    private val screenNameHolder: ScreenNameHolder,
    private val modules: Modules,
) {

    /**
     * Read on each send, so an event carries the screen that is current when it is sent.
     */
    private val currentScreenName: ScreenName
        get() = screenNameHolder.screenName.value

    fun sendEvent(event: Event) {
        com.telrofen.welcome_sdk.commons.utils.EventUtils.sendEvent(
            repository,
            event,
            modules,
            currentScreenName
        )
    }

    fun sendEvent(event: Event, params: HashMap<String, Any>) {
        supportSend(event, withScreenName(params))
    }

    private fun supportSend(event: Event, params: HashMap<String, Any>) {
        EventUtils.supportSendEvent(
            repository,
            event.value,
            modules,
            params
        )
    }

    /**
     * Mutates the caller's map in place, replacing any existing screen-name entry, and returns
     * that same map.
     */
    private fun withScreenName(params: HashMap<String, Any>) =
        params.put(EventValues.SCREEN_NAME.value, currentScreenName.name).let { params }
}
