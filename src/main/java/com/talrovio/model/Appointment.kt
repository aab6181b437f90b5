/*
 * Holds one appointment record as an immutable data class; only appointmentDate has a default, so
 * every other field must be supplied, and fields typed Any must be cast before use.
 */
package com.talrovio.model

data class Appointment(
    val address1: Any,
    val address2: Any,
    val appointmentDate: String?=null,
    val appointmentTime: Any,
    val city: Any,
    val confirmationCode: String,
    val firstName: Any,
    val lastName: Any,
    val name: Any,
    val phone: Any,
    val qrCode: String,
    val reason: Any,
    val siteCode: Any,
    val state: Any,
    val token: String,
    val zip: Any
)
