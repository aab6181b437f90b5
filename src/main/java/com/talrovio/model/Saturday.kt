/*
 * Immutable data class pairing an integer count with a time string.
 */
package com.talrovio.model

data class Saturday(
    val count: Int,
    val time: String
)
