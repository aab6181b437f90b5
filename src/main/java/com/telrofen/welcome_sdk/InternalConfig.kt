package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.results.InterviewEventResult

/**
 * The callbacks the SDK itself needs from whoever follows a session: its creation, its events,
 * and how it ends when it doesn't succeed.
 */
interface InternalConfig {
    fun onOnboardingSessionCreated(id: String?, status: String?, token: String)

    fun onEvent(eventResult: InterviewEventResult)

    @Deprecated("Use onEvent(eventResult: InterviewEventResult) instead.")
    fun onEvent(event: Event, params: HashMap<String, Any>?)

    fun onError(error: Throwable)

    fun onUserCancelled()
}
