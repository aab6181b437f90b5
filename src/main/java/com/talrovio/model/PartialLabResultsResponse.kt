/*
 * Wraps an optional ResultsData list, where null means unset and is distinct from empty.
 */
package com.talrovio.model

data class PartialLabResultsResponse(
    val data: ArrayList<ResultsData>? = null
)
