/*
 * Stateless transformer that wraps the given CaptureUiState in a SuccessfullyProcessedScanBack
 * state, passing the prior state to its constructor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ToSuccessfullyProcessedScanBack : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.toSuccessfullyProcessedScanBack()

    fun CaptureUiState.toSuccessfullyProcessedScanBack() = CaptureUiState.SuccessfullyProcessedScanBack(this)
}
