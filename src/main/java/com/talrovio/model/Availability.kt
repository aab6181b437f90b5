/*
 * Pairs a date string with a list of slots that defaults to null.
 */
package com.talrovio.model

data class Availability(
    val date: String,
    val slots: List<Slot>? = null
)
