/*
 * Pairs an integer count with a time string, and both fields are required.
 */
package com.talrovio.model

data class Sunday(
    val count: Int,
    val time: String
)
