/*
 * Records whether the terms were accepted, together with the terms version string.
 */
package com.talrovio.model

data class Terms(
    val termsAccepted: Boolean,
    val termsVersion: String
)
