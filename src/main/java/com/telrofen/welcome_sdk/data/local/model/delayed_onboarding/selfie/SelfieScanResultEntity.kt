/*
 * Holds one stored selfie scan outcome, linked to its scan by selfieScanId.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie

data class SelfieScanResultEntity(
    val _id: Long = 0,
    val selfieScanId: Long,
    val spoofAttempt: Boolean,
    val resultCode: String,
    val error: String?
)
