package com.talrovio.model

/** Asks the server for a challenge to sign with the biometric key of this device. */
data class RequestChallengeMFARequest(
    val userId: String,
    val deviceId: String?,
    val flow: String
)
