/*
 * Pairs an integer count with a time string; both are required.
 */
package com.talrovio.model

data class Friday(
    val count: Int,
    val time: String
)
