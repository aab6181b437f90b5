/*
 * Carries a confirmation code and phone number; neither may be null.
 */
package com.talrovio.model

data class CancelAppointmentRequest(
    val confirmationCode: String,
    val phone: String
)
