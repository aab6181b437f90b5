/*
 * Holds statuscode and status strings plus the genertaeNewPin boolean; all are required.
 */
package com.talrovio.model

data class GenerateOTPResponse(
    val statuscode: String,
    val status: String,
    val genertaeNewPin: Boolean
)
