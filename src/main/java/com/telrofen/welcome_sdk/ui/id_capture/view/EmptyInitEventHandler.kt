/*
 * A shared callback for InitIdCaptureUiEvent that accepts any event and discards it.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object EmptyInitEventHandler : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) = Unit
}
