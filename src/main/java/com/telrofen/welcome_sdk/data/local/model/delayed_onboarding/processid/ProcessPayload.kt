package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.processid

/**
 * Bean class that holds the data of a process ID request.
 */
class ProcessPayload(
    val id: Long,
    val params: Map<String, String>?,
    val metadata: Map<String, String>?,
    val token: String?,
    val name: String?
) {
    /**
     * Always 0; no constructor argument sets it.
     */
    val timestamp: Long = 0L
}
