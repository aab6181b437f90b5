/*
 * Pairs a count with a time string, with the same fields as Sunday but as a separate type.
 */
package com.talrovio.model

data class Thursday(
    val count: Int,
    val time: String
)
