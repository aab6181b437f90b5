/*
 * Pairs a flow string with a source string as one immutable value.
 */
package com.talrovio.model

data class MFAGenerateSMSOtpRequest(
    val flow: String,
    val source: String
)
