/*
 * Holds a user's contact, identity and demographic details as optional strings.
 */
package com.talrovio.model

/**
 * All fields default to null, so an instance can be built with no arguments; dates and phone
 * numbers are kept as unparsed strings.
 */
data class UserDemoGraphics(
    val address1: String? = null,

    val address2: String? = null,

    val city: String? = null,

    val dateOfBirth: String? = null,

    val email: String? = null,

    val firstName: String? = null,

    val lastName: String? = null,

    val middleInitial: String? = null,

    val primaryPhone: String? = null,

    val prsId: String? = null,

    val secondaryPhone: String? = null,

    val sex: String? = null,

    val state: String? = null,

    val zipCode: String? = null,

    val genderPreference: String? = null,

    val sexualOrientation: String? = null,

    val race: String? = null,

    val ethnicity:String? = null,
)
