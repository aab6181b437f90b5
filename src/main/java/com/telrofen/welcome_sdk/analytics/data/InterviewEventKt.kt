/*
 * Copies each InterviewEvent field by position into an InterviewEventResult, so the constructor
 * parameter order must match.
 */
@file:JvmName("InterviewEventKt")

package com.telrofen.welcome_sdk.analytics.data

import com.telrofen.welcome_sdk.results.InterviewEventResult

internal fun InterviewEvent.toInterviewEventResult() = InterviewEventResult(
    eventName,
    moduleName,
    screenName,
    payload,
    eventTimeStamp
)
