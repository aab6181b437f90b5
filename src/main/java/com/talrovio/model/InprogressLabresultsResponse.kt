/*
 * The list defaults to null, which differs from an empty list, and is a mutable ArrayList.
 */
package com.talrovio.model

data class InprogressLabresultsResponse(
    val data: ArrayList<InprogressResultsData>? = null
)
