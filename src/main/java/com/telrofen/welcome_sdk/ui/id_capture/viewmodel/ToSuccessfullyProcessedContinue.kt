/*
 * Stateless transformer that wraps the given CaptureUiState in a SuccessfullyProcessedContinue
 * state, passing the prior state to its constructor.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ToSuccessfullyProcessedContinue : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.toSuccessfullyProcessedContinue()

    fun CaptureUiState.toSuccessfullyProcessedContinue() = CaptureUiState.SuccessfullyProcessedContinue(this)
}
