/*
 * Pairs a count with a time string for a Wednesday entry.
 */
package com.talrovio.model

data class Wednesday(
    val count: Int,
    val time: String
)
