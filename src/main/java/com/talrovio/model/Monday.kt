/*
 * Immutable pair of an integer count and a time string, compared by value.
 */
package com.talrovio.model

data class Monday(
    val count: Int,
    val time: String
)
