/*
 * Holds the terms text and version, each optional and null when omitted.
 */
package com.talrovio.model

data class TermsData(
    val termsText: String? = null,
    val termsVersion: String? = null
)
