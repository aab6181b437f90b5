/*
 * Pairs a confirmation code with a phone number, both required non-null strings.
 */
package com.talrovio.model

data class AppointmentPhoneRequest(val confirmationCode: String,
val phone: String)
