/*
 * Builds an InterviewEvent from an ExternalEvent, taking screen name and timestamp from its data
 * map; a missing timestamp gives null, not the current time.
 */
@file:JvmName("ExternalEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.data.EventValues

internal fun ExternalEvent.toInterviewEvent() = InterviewEvent(
    event.value,
    screenName = data?.get(EventValues.SCREEN_NAME.value) as String?,
    eventTimeStamp = data?.get(EventValues.TIMESTAMP.value) as Long?,
    payload = data
)
