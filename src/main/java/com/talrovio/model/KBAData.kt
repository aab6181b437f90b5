/*
 * Immutable holder for a question set and its transaction details.
 */
package com.talrovio.model

data class KBAData(
    val lockDuration: String,
    val questionSetId: String,
    val questions: List<Question>,
    val resultType: String,
    val transactionId: String
)
