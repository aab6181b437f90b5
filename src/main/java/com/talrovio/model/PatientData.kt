/*
 * Patient record whose fields are all required; address2 is typed Any, so readers must check its
 * type before use.
 */
package com.talrovio.model

data class PatientData(
    val address1: String,
    val address2: Any,
    val city: String,
    val dob: String,
    val firstName: String,
    val gender: String,
    val id: String,
    val lastName: String,
    val phone: String,
    val state: String,
    val zip: String
)
