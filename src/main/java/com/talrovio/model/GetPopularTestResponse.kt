/*
 * Wraps an optional list of PopularTestCard values that is null when it is not given.
 */
package com.talrovio.model

data class GetPopularTestResponse(
    val data: List<PopularTestCard>? = null
)
