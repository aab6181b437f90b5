/*
 * Wraps one required, non-null PscDetails value under the data property.
 */
package com.talrovio.model

data class GetPscDetailsResponse(
    val data: PscDetails
)
