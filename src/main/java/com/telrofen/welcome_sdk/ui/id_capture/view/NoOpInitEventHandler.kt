/*
 * Stateless object callable with an InitIdCaptureUiEvent; the event is dropped without any effect.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object NoOpInitEventHandler : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) = Unit
}
