/*
 * Reply to an appointment booking that carries the confirmation code under data.
 */
package com.talrovio.model

data class CreateAppointmentResponse(
    val data: CreateAppointmentData
)

data class CreateAppointmentData(
    val confirmationCode: String
)
