/*
 * Wraps one VerifyAttempt in a data field, so its status reads as data.status.
 */
package com.talrovio.model

data class VerifyAttemptsResponse(
    val data: VerifyAttempt
)
