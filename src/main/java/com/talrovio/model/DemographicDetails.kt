/*
 * Immutable record of a person's demographic, contact and opt-in details, with an optional nested
 * PatientAddressInfo alongside its flat address fields.
 */
package com.talrovio.model

/**
 * Only address1 and genderPreference have no defaults, so every caller must pass them; the other
 * strings default to null and each flag to false.
 */
data class DemographicDetails(
    val zip: String? = null,
    val lastName: String? = null,
    val phoneType: String? = null,
    val address1: String,
    val gender: String? = null,
    val genderPreference: String,
    val race: String? = null,
    val ethnicity: String? = null,
    val city: String? = null,
    val address: String? = null,
    val smsOptIn: Boolean = false,
    val emailOptIn: Boolean = false,
    val sexualOrientation: String? = null,
    val firstName: String? = null,
    val emailAddress: String? = null,
    val phone: String? = null,
    val dob: String? = null,
    val state: String? = null,
    val patientAddressInfo: PatientAddressInfo? = null,
    val labCardStatus: Boolean = false,
)
