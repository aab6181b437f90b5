/*
 * Holds four optional String fields, each defaulting to null, so no constructor arguments are
 * required.
 */
package com.talrovio.model

data class TransgenderFields(
    val genderPreference: String?=null,
    val sexualOrientation: String?=null,
    val race: String? = null,
    val ethnicity: String? = null
)
