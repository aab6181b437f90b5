/*
 * Carries one metrics event; every field is nullable and defaults to null, so callers set only
 * what applies.
 */
package com.talrovio.model

data class AiChatUpdateMetricsRequest(
    val eventType: String? = null,
    val eventValue: String? = null,
    val eventId: String? = null,
    val role: String? = null
)
