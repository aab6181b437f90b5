/*
 * Carries one required source string, with no default value.
 */
package com.talrovio.model

data class GenerateOTPForIDVRequest(
    val  source: String
)
