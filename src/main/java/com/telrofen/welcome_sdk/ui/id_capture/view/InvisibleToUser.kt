/*
 * Semantics block that hides a node from accessibility services such as screen readers. It needs
 * an opt-in to an experimental Compose UI API.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

internal object InvisibleToUser : (SemanticsPropertyReceiver) -> Unit {
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.invisibleToUser()
    }
}
