/*
 * Holds a status code and status text, and either may be null.
 */
package com.talrovio.model

data class VerifyOTPResponse(
    val statuscode: String?,
    val status: String?
)
