/*
 * Pairs a confirmation code with a phone number; both strings are required.
 */
package com.talrovio.model

data class Authentication(
    val confirmationCode: String,
    val phone: String
)
