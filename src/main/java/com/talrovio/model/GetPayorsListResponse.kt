/*
 * Wraps an optional list of GetPayors entries that defaults to null.
 */
package com.talrovio.model

data class GetPayorsListResponse(
    val data: List<GetPayors>? = null,
)
