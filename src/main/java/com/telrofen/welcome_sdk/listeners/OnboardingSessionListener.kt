package com.telrofen.welcome_sdk.listeners

/**
 * Told when the onboarding session has been created on the server, or why it couldn't be.
 */
interface OnboardingSessionListener : BaseListener {
    fun onOnboardingSessionCreated(id: String?, status: String?, token: String)
}
