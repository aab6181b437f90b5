/*
 * Carries a date, time, site code and service ids, with an optional walk-in value that defaults to
 * null.
 */
package com.talrovio.model

data class SlotData(
    val appointmentDate: String,
    val appointmentTime: String,
    val facilityServiceId: List<Int>,
    val siteCode: String,
    val walkIn: String? = null
)
