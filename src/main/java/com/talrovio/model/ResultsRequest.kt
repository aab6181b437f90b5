/*
 * Immutable data class pairing an entireNetwork flag with a prsId string.
 */
package com.talrovio.model

data class ResultsRequest(
    val entireNetwork: Boolean,
    val prsId: String
)
