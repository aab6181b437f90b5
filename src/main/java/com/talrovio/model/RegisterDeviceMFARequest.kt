package com.talrovio.model

/** Registers the public key of the biometric sign-in key made on this device. */
data class RegisterDeviceMFARequest(
    val userId: String,
    val deviceId: String?,
    val publicKey: String,
    val flow: String
)
