/*
 * Holds the fields sent to create an account as an immutable value: fifteen must be given, and the
 * last five are optional.
 */
package com.talrovio.model

data class CreateNewTalroVioAccountRequest(
    val address1: String,
    val address2: String,
    val city: String,
    val dateOfBirth: String,
    val email: String,
    val emailPin: String,
    val firstName: String,
    val lastName: String,
    val password: String,
    val primaryPhone: String,
    val sex: String,
    val state: String,
    val terms: Terms,
    val username: String,
    val zipCode: String,
    val genderPreference: String? = null,
    val sexualOrientation: String? = null,
    val race: String? = null,
    val ethnicity: String? = null,
    val marketingEmailOption: Boolean? = null
)
