package com.talrovio.model

/** Registers the push token of this device for one kind of notification. */
data class RegisterDeviceTokenRequest(
    val source: String,
    val deviceToken: String,
    val platform: String,
    val notificationType: String
)
