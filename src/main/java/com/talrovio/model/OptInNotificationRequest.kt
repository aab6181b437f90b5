/*
 * Request body that pairs a list of Preference entries with a source string.
 */
package com.talrovio.model

data class OptInNotificationRequest(
    val preferences: List<Preference>,
    val source: String
)
