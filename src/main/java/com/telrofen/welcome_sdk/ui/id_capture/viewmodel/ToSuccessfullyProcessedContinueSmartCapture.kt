package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Gives exactly the same state as ToSuccessfullyProcessedContinue; used when US smart capture
 * completes the module.
 */
internal object ToSuccessfullyProcessedContinueSmartCapture : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) =
        state.toSuccessfullyProcessedContinue()

    fun CaptureUiState.toSuccessfullyProcessedContinue() = CaptureUiState.SuccessfullyProcessedContinue(this)
}
