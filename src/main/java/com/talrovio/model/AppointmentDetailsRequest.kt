/*
 * Carries one appointment identifier as a required, non-null string.
 */
package com.talrovio.model

data class AppointmentDetailsRequest(
    val appointmentId: String
)
