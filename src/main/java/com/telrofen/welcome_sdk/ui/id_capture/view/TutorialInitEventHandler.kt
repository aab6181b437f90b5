/*
 * Reusable handler for InitIdCaptureUiEvent whose invoke accepts the event and does nothing.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object TutorialInitEventHandler : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) = Unit
}
