/*
 * Wraps one VerifyOTPResponse under a data field, compared by value.
 */
package com.talrovio.model

data class MFAVerifySMSOtpResponse(
    val data: VerifyOTPResponse
)
