/*
 * Wraps an optional list of Content that is null when it is not given.
 */
package com.talrovio.model

data class GetImportantDatesResponse(
    val data: List<Content>? = null,
)
