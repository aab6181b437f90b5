/*
 * Reusable semantics lambda that leaves the given SemanticsPropertyReceiver unchanged when
 * applied.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object TutorialSemanticsHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) = Unit
}
