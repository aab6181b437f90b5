package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Gives exactly the same state as ToSuccessfullyProcessedScanFront; used when US smart capture asks
 * for the front after the back.
 */
internal object ToSuccessfullyProcessedScanFrontSmartCapture : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) =
        state.toSuccessfullyProcessedScanFront()

    fun CaptureUiState.toSuccessfullyProcessedScanFront() = CaptureUiState.SuccessfullyProcessedScanFront(this)
}
