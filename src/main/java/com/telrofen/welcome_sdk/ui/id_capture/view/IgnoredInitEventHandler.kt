/*
 * Singleton InitIdCaptureUiEvent handler that ignores every event passed in and returns Unit.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal object IgnoredInitEventHandler : (InitIdCaptureUiEvent) -> Unit {
    override fun invoke(event: InitIdCaptureUiEvent) = Unit
}
