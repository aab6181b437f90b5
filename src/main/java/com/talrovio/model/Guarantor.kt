package com.talrovio.model

/** The person responsible for the bill of an appointment, when it is not the patient. */
data class Guarantor(
    val firstName: String? = null,
    val lastName: String? = null,
    val dateOfBirth: String? = null,
    val gender: String? = null,
    val phone: String? = null,
    val relationship: String? = null,
    val address: String = "",
    val address2: String? = null,
    val city: String = "",
    val state: String = "",
    val zip: String = ""
)
