/*
 * Carries a one-time code and the source it is being verified for.
 */
package com.talrovio.model

data class VerifyOTPForIDVRequest(
    val otp: String,
    val source: String
)
