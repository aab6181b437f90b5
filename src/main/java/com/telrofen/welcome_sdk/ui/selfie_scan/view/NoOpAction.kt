package com.telrofen.welcome_sdk.ui.selfie_scan.view

/**
 * Shared singleton callback that does nothing and allocates nothing per use.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // Intentionally empty - no operation
    }
}
