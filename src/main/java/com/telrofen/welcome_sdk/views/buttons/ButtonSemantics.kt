package com.telrofen.welcome_sdk.views.buttons

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Passed as the properties lambda to Modifier.semantics in IncodeButton.
 */
internal object ButtonSemantics {
    // Sets no properties; the button only merges its descendants' semantics.
    fun configure(sem: SemanticsPropertyReceiver) {
    }
}
