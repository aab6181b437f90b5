/*
 * Groups six required strings, pairing a signed challenge with its original challenge and public
 * key.
 */
package com.talrovio.model

data class VerifyChallengeMFARequest(
    val userId: String,
    val deviceId: String,
    val signedChallenge: String,
    val originalChallenge: String,
    val publicKey: String,
    val flow: String,
)
