/*
 * Has the same fields as PatientAddressInfo, but as a distinct type it never equals one.
 */
package com.talrovio.model

data class PatientAddressInformation(
    val address1: String,
    val address2: String? = null,
    val city: String,
    val state: String,
    val zipCode: String
)
