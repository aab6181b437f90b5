/*
 * Address value with required street, city, state and zip, and an optional second line.
 */
package com.talrovio.model

data class PatientAddressInfo(
    val address1: String,
    val address2: String? = null,
    val city: String,
    val state: String,
    val zipCode: String
)
