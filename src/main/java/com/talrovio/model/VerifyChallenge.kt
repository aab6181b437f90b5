/*
 * Carries one required challenge string, which VerifyChallengeMFAResponse wraps in its data field.
 */
package com.talrovio.model

data class VerifyChallenge(
    val challenge: String,
)
