/*
 * Builds the UI state for closing the help screen from the current state, asking the view model on
 * each call whether manual capture is active.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class CloseHelpScreenMapper(private val viewModel: IdCaptureViewModel) :
    (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        // In manual capture the manual capture button comes back, otherwise the bottom button is
        // null.
        val bottomButton =
            if (viewModel.isManualCapture()) CaptureUiState.BottomButton.ManualCapture else null
        return CaptureUiState.Companion.CloseHelpScreen(state, bottomButton)
    }
}
