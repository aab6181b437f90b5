package com.telrofen.welcome_sdk.results

/**
 * An event of the interview as the host sees it.
 */
data class InterviewEventResult(
    val eventName: String,
    val moduleName: String? = null,
    val screenName: String? = null,
    val payload: Map<String, Any>? = null,
    val eventTimeStamp: Long? = null
)
