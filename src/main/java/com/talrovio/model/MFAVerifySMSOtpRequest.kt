/*
 * Groups otp, source and flow strings into one immutable value.
 */
package com.talrovio.model

data class MFAVerifySMSOtpRequest(
    val otp: String,
    val source: String,
    val flow: String
)
