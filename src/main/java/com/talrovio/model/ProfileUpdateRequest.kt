/*
 * Bundles a profile update into one immutable value with generated equality, copy and toString.
 */
package com.talrovio.model

/**
 * Nullable properties default to null and may be omitted; all others are required.
 */
data class ProfileUpdateRequest(
    val address1: String,
    val address2: String? = null,
    val city: String,
    val dateOfBirth: String,
    val email: String,
    val firstName: String,
    val lastName: String,
    val primaryPhone: String? = null,
    val prsId: String,
    val sex: String,
    val state: String,
    val zipCode: String,
    val phoneType: String? = null,
    val genderPreference: String?=null,
    val sexualOrientation: String?=null,
    val race: String?=null,
    val ethnicity: String?=null,
    val secondaryPhone: String? = null


)
