/*
 * Holds names, prsId and an orders list that defaults to null.
 */
package com.talrovio.model

data class PendingResultsData(
    val firstName: String,
    val lastName: String,
    val orders: List<Order>? = null,
    val prsId: String
)
