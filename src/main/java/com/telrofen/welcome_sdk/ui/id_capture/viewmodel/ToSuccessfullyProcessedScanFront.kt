/*
 * Stateless transformer that wraps the given CaptureUiState in a SuccessfullyProcessedScanFront
 * state, passing the prior state to its constructor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ToSuccessfullyProcessedScanFront : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.toSuccessfullyProcessedScanFront()

    fun CaptureUiState.toSuccessfullyProcessedScanFront() = CaptureUiState.SuccessfullyProcessedScanFront(this)
}
