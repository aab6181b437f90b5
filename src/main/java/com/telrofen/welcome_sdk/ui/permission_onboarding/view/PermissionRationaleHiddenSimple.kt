/*
 * Semantics block that always marks its node invisibleToUser so accessibility services skip it;
 * being an object, one instance serves every node it is applied to.
 */
package com.telrofen.welcome_sdk.ui.permission_onboarding.view

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.invisibleToUser

/**
 * Hides the node from accessibility services.
 */
internal object PermissionRationaleHiddenSimple : (SemanticsPropertyReceiver) -> Unit {
    /**
     * The opt-in is required since invisibleToUser is experimental in Compose UI.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.invisibleToUser()
    }
}
