/*
 * Semantics block for a Compose node: built with true, it marks the node invisibleToUser so
 * accessibility services skip it; built with false, it leaves the node's semantics unchanged.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Hides the node from accessibility services when [invisible] is set.
 */
internal class MockedPermissionDialogInvisibility(
    private val invisible: Boolean,
) : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is needed because invisibleToUser is experimental in Compose UI.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        if (invisible) {
            semantics.invisibleToUser()
        }
    }
}
