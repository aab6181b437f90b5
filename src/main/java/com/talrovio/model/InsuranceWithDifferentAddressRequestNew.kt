/*
 * Immutable request model that carries a person's contact, appointment, opt-in and insurance
 * details, plus a second set of identity and address fields for a guarantor. It only holds values
 * and has no behaviour of its own.
 */
package com.talrovio.model

/**
 * Every property except zip defaults to null, so callers can name just the arguments they have.
 * Zip has no default and is non-null, so every construction must supply it. Being a data class, it
 * compares and copies by all properties.
 */
data class InsuranceWithDifferentAddressRequestNew(
    val address: String? = null,
    val address2: String? = null,
    val appointmentDate: String? = null,
    val appointmentTime: String? = null,
    val channel: String? = null,
    val city: String? = null,
    val dateOfBirth: String? = null,
    val email: String? = null,
    val emailOptIn: Boolean? = null,
    val facilityServiceId: List<Int>? = null,
    val firstName: String? = null,
    val gender: String? = null,
    val guarantorAddress: String? = null,
    val guarantorAddress2: String? = null,
    val guarantorCity: String? = null,
    val guarantorDateOfBirth: String? = null,
    val guarantorFirstName: String? = null,
    val guarantorGender: String? = null,
    val guarantorLastName: String? = null,
    val guarantorOptOut: Boolean? = null,
    val guarantorPhone: String? = null,
    val guarantorRelationship: String? = null,
    val guarantorState: String? = null,
    val guarantorZip: String? = null,
    val insuranceCompanyName: String? = null,
    val insuranceMemberId: String? = null,
    val insuranceMnemonic: String? = null,
    val insuranceOptOut: Boolean? = null,
    val lastName: String? = null,
    val phone: String? = null,
    val phoneType: String? = null,
    val primaryInsuranceHolder: Boolean? = null,
    val pushNotificationOptIn: Boolean? = null,
    val siteCode: String? = null,
    val state: String? = null,
    val textMessageOptIn: Boolean? = null,
    val zip: String
)
