/*
 * Carries the details needed to book an appointment in one immutable value: when and where, the
 * person's identity and contact data, an optional guarantor and insurance, and notification
 * preferences. Every optional field is nullable and defaults to null, so callers can name only the
 * fields they have.
 */
package com.talrovio.model

/**
 * Nothing here validates values: date, time and zip strings are not format-checked,
 * facilityServiceId may be empty, and setting guarantorOptOut or insuranceOptOut does not clear
 * the matching guarantor or insurance fields.
 */
data class ScheduleAppointmentRequest(
    val address: String? = null,
    val address2: String? = null,
    val appointmentDate: String,
    val appointmentTime: String,
    val channel: String,
    val city: String? = null,
    val dateOfBirth: String,
    val email: String,
    val emailOptIn: Boolean,
    val facilityServiceId: List<Int>,
    val firstName: String,
    val gender: String,
    val guarantorAddress: String? = null,
    val guarantorAddress2: String? = null,
    val guarantorCity: String? = null,
    val guarantorDateOfBirth: String? = null,
    val guarantorFirstName: String? = null,
    val guarantorGender: String? = null,
    val guarantorLastName: String? = null,
    val guarantorOptOut: Boolean,
    val guarantorPhone: String? = null,
    val guarantorRelationship: String? = null,
    val guarantorState: String? = null,
    val guarantorZip: String? = null,
    val insuranceCompanyName: String? = null,
    val insuranceGroupNumber: String? = null,
    val insuranceMemberId: String? = null,
    val insuranceMnemonic: String? = null,
    val insuranceOptOut: Boolean,
    val labCard: Boolean,
    val lastName: String,
    val phone: String,
    val phoneType: String,
    val primaryInsuranceHolder: String? = null,
    val pushNotificationOptIn: Boolean,
    val siteCode: String,
    val state: String? = null,
    val textMessageOptIn: Boolean,
    val walkIn: String? = null,
    val zip: String? = null
)
