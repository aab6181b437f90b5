/*
 * Wraps exactly one VerifyChallenge in a data field that cannot be null.
 */
package com.talrovio.model

data class VerifyChallengeMFAResponse(
    val data: VerifyChallenge,
)
