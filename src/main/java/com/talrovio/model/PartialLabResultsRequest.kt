/*
 * Request body with an optional entireNetwork flag and prsId, both defaulting to null.
 */
package com.talrovio.model

data class PartialLabResultsRequest(

    val entireNetwork: Boolean? = null,
    val prsId: String? = null

)
