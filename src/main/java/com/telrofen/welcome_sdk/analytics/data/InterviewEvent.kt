/*
 * Holds one analytics event; only the name is required, and the timestamp defaults to creation
 * time in epoch milliseconds.
 */
package com.telrofen.welcome_sdk.analytics.data

data class InterviewEvent(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any>? = null,
    val eventTimeStamp: Long? = System.currentTimeMillis()
)
