/*
 * Immutable data class holding a single optInMfa value, kept as a String.
 */
package com.talrovio.model

data class RetrieveData(
    val optInMfa: String
)
