/*
 * Carries a single required password string as its only field.
 */
package com.talrovio.model

data class CheckPasswordRequest(
    val password: String
)
