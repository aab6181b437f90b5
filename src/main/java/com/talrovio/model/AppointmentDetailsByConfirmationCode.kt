/*
 * Wraps exactly one AppointmentData in a required, non-null data property.
 */
package com.talrovio.model

data class AppointmentDetailsByConfirmationCode(
    val data: AppointmentData
)
