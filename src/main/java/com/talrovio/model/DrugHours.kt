/*
 * Holds one optional text value per weekday; any day left out defaults to null.
 */
package com.talrovio.model

data class DrugHours(
    val friday: String? = null,
    val monday: String? = null,
    val saturday: String? = null,
    val sunday: String? = null,
    val thursday: String? = null,
    val tuesday: String? = null,
    val wednesday: String? = null
)
