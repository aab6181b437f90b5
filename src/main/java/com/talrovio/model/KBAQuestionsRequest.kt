/*
 * Single-field immutable wrapper for an SSN string; no format check is made.
 */
package com.talrovio.model

data class KBAQuestionsRequest(
    val ssn: String
)
