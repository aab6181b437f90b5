/*
 * Returns a copy of the state with the analyzing document model's cursorCounter reset to 1.0f; a
 * null model stays null.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ResetAnalyzingModel : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.resetAnalyzingModel()

    fun CaptureUiState.resetAnalyzingModel() = copy(
        analyzingDocumentModel = analyzingDocumentModel?.copy(cursorCounter = 1.0f),
    )
}
