/*
 * Builds a state-update function that turns any current capture state into the analyzing-document
 * state, carrying the given bitmap (which may be null) and the analyzing flag.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class AnalyzingDocument(
    private val bitmap: ImageBitmap?,
    private val isAnalyzing: Boolean,
) : Function1<CaptureUiState, CaptureUiState> {
    /**
     * The incoming state is passed through as the first argument to the new state.
     */
    override fun invoke(state: CaptureUiState): CaptureUiState {
        // The progress argument is left at its default value
        return CaptureUiState.AnalyzingDocument(
            state,
            bitmap = bitmap,
            isAnalyzing = isAnalyzing,
        )
    }
}
