/*
 * Groups personal, contact, appointment, consent-flag and insurance fields into one immutable
 * value, and stores the dates and times as plain strings whose format nothing here checks.
 */
package com.talrovio.model

/**
 * Only address2 and insuranceGroupNumber have defaults, so every other argument must be supplied.
 * As a data class it gets value-based equals, hashCode and copy, and a generated toString that
 * prints every field.
 */
data class InsuranceAsPrimaryHolderRequest(
    val address: String,
    val address2: String? = null,
    val appointmentDate: String,
    val appointmentTime: String,
    val channel: String,
    val city: String,
    val dateOfBirth: String,
    val email: String,
    val emailOptIn: Boolean,
    val facilityServiceId: List<Int>,
    val firstName: String,
    val gender: String,
    val guarantorOptOut: Boolean,
    val insuranceCompanyName: String,
    val insuranceGroupNumber: String? = null,
    val insuranceMemberId: String,
    val insuranceMnemonic: String,
    val insuranceOptOut: Boolean,
    val lastName: String,
    val phone: String,
    val phoneType: String,
    val primaryInsuranceHolder: Boolean,
    val pushNotificationOptIn: Boolean,
    val siteCode: String,
    val state: String,
    val textMessageOptIn: Boolean,
    val zip: String
)
