package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

/**
 * The modules a delayed onboarding stores and later syncs; [value] is the module type kept in
 * the database.
 */
enum class OnboardingStep(val value: String) {
    ID_SCAN("ID_SCAN"),
    PROCESS_ID("PROCESS_ID"),
    DOCUMENT_SCAN("DOCUMENT_SCAN"),
    SELFIE_SCAN("SELFIE_SCAN"),
    FACE_MATCH("FACE_MATCH"),
    COMBINED_CONSENT("COMBINED_CONSENT");

    fun getName(): String = value

    fun moduleType(): String = value
}
