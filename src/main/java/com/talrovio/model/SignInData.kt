/*
 * Holds multi-factor sign-in settings and contact details; each field defaults to null when left
 * out.
 */
package com.talrovio.model

data class SignInData(
    val mfaEnabled: Boolean? = null,
    val mfaChannel: String? = null,
    val phoneNumberFromCAS: String? = null,
    val emailAddressFromCAS: String? = null,
    val mfaLimitExceeded: Boolean? = null
)
