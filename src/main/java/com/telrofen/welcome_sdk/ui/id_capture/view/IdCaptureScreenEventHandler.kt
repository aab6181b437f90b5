package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * Event handler for IdCaptureScreen that ignores every event.
 */
private object IdCaptureScreenEventHandler : (IdCaptureUiEvent) -> Unit {
    /**
     * Every event is dropped here; nothing is forwarded, stored or rethrown.
     */
    override fun invoke(event: IdCaptureUiEvent) {
    }
}
