package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Updates the frame spec to match the current document type.
 */
internal class FrameSpecUpdater(private val viewModel: IdCaptureViewModel): (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // Keeps the current vertical flag, so only the document type changes the frame spec.
        return CaptureUiState.Init(state, CaptureUiState.CaptureFrameSpec.from(viewModel.documentType, state.captureFrameSpec.vertical))
    }
}
