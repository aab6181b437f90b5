/*
 * Wraps one GenerateOTPResponse under a data field, compared by value.
 */
package com.talrovio.model

data class MFAGenerateSMSOtpResponse(
    val data: GenerateOTPResponse
)
