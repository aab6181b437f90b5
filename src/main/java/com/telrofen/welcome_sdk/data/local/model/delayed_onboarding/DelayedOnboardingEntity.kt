package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class DelayedOnboardingEntity(
    val id: Long,
    val sessionConfigId: Long,
    val flowConfigId: Long,
    var isCompleted: Boolean,
    var isSynced: Boolean,
    var resultCode: String?
) {

    /**
     * Only isCompleted changes, so isSynced and resultCode must be set separately.
     */
    fun markCompleted() {
        isCompleted = true
    }

    // Marks the onboarding as synced with the backend.
    fun validateState() {
        isSynced = true
    }
}
