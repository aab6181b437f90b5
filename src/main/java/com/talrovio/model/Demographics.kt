/*
 * Immutable demographic record that requires identity, contact and address fields and leaves the
 * rest optional.
 */
package com.talrovio.model

import java.io.Serializable

/**
 * Implements Serializable, so Java serialization needs the non-null PatientAddressInfo to be
 * serializable too.
 */
data class Demographics (

    val dateOfBirth: String,
    val email: String,
    val firstName: String,
    val gender: String,
    val lastName: String,
    val phone: String,
    val phoneType: String?=null,
    val guarantorRelationship: String? = null,
    val genderPreference: String? = null,
    val sexualOrientation: String? = null,
    val race: String? = null,
    val ethnicity: String? = null,
    val patientAddressInfo: PatientAddressInfo,

): Serializable
