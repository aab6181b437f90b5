package com.telrofen.welcome_sdk.commons.utils

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import timber.log.Timber

/**
 * Reports the flow's events through the repository, which hands them to the host's listener.
 */
object EventUtils {

    /**
     * Reports [event] of [module] (none for an event of the whole flow) with its [params].
     */
    @JvmStatic
    fun sendEvent(
        incodeWelcomeRepository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        params: HashMap<String, Any>?
    ) {
        Timber.d("Event %s of module %s", event.value, module)
        incodeWelcomeRepository.onEvent(event, params ?: HashMap())
    }

    /** Reports [event] as seen on [screenName]. */
    @JvmStatic
    fun sendEvent(
        incodeWelcomeRepository: IncodeWelcomeRepository,
        event: Event,
        module: Modules?,
        screenName: ScreenName
    ) {
        sendEvent(incodeWelcomeRepository, event, module, hashMapOf<String, Any>(EventValues.SCREEN_NAME.value to screenName.name))
    }

    /**
     * Reports an event known only by its name; a name no [Event] has is only logged.
     */
    @JvmStatic
    fun supportSendEvent(
        incodeWelcomeRepository: IncodeWelcomeRepository,
        eventName: String,
        module: Modules?,
        params: HashMap<String, Any>?
    ) {
        val event = Event.values().firstOrNull { it.value == eventName }
        if (event == null) {
            Timber.w("Unknown event %s of module %s", eventName, module)
            return
        }
        sendEvent(incodeWelcomeRepository, event, module, params)
    }
}
