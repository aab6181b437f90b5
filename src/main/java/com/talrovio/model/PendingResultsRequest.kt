/*
 * Carries a single optional prsId, which stays null unless the caller supplies one.
 */
package com.talrovio.model

data class PendingResultsRequest(
    val prsId: String? = null
)
