/*
 * Pairs an id with a consent result code and optional error text.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.consent

data class CombinedConsentResultEntity private constructor(
    val id: Long = 0,
    val resultCode: String,
    val error: String?,
)
