/*
 * Pairs one optional date with required morning and afternoon slot lists.
 */
package com.talrovio.model

data class PscAvailability(
    val date: String? = null,
    val morning_slots: List<Slot>,
    val afternoon_slots: List<Slot>
)
