/*
 * Per-weekday hours as text: seven non-null strings that default to empty.
 */
package com.talrovio.model

data class RegularHours(
    val friday: String = "",
    val monday: String = "",
    val saturday: String = "",
    val sunday: String = "",
    val thursday: String = "",
    val tuesday: String = "",
    val wednesday: String = ""
)
