/*
 * Pairs a required count with a time string; both must be supplied.
 */
package com.talrovio.model

data class Tuesday(
    val count: Int,
    val time: String
)
