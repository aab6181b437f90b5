/*
 * IdCaptureUiEvent handler that drops every event; the capture screen preview passes it as
 * onEvent.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal object PreviewEventHandler : (IdCaptureUiEvent) -> Unit {
    override fun invoke(event: IdCaptureUiEvent) = Unit
}
