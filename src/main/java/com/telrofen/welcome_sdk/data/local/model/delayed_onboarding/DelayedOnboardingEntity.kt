package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

data class DelayedOnboardingEntity(
    val id: Long = 0L,
    val sessionConfigId: Long,
    val flowConfigId: Long,
    var isCompleted: Boolean = false,
    var isSynced: Boolean = false,
    var resultCode: String? = null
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

    companion object {
        // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
        @JvmStatic
        fun dispatch(args: Array<Any?>, code: Int, mask: Int, hash: Int): Any? = null
    }
}
