/*
 * Holds the entireNetwork flag and prsId, both required and non-null.
 */
package com.talrovio.model

data class GetLabResultsRequest(
    val entireNetwork: Boolean,
    val prsId: String
)
