/*
 * Semantics block that unconditionally hides its node from accessibility services via
 * invisibleToUser; being a stateless object, it can be passed to any node.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Hides the node from accessibility services.
 */
internal object PermissionRationaleHiddenToggle : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required because Compose UI marks invisibleToUser as experimental.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
