package com.telrofen.welcome_sdk

/**
 * A check the server runs on a session's captures once they are uploaded. A session lists the
 * ones it asks for; the delayed onboarding stores the list by name.
 */
enum class OnboardingValidationModule {
    ID_VALIDATION,
    LIVENESS,
    FACE_RECOGNITION,
    GOVERNMENT_VALIDATION
}
