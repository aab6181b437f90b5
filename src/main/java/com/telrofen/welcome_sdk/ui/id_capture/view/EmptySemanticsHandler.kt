/*
 * A shared semantics block that adds no properties to the SemanticsPropertyReceiver scope.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsHandler : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) = Unit
}
