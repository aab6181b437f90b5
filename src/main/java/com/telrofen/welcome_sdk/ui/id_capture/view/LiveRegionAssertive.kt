/*
 * Semantics block that makes a node an assertive live region. Accessibility services then announce
 * its changes at once and interrupt speech already in progress.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.liveRegion

@Suppress("ObjectLiteralToLambda")
internal object LiveRegionAssertive : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.liveRegion = LiveRegionMode.Assertive
    }
}
