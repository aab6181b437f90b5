/*
 * Copies the state, setting the analyzing model's cursorCounter from the given FloatRef; a null
 * model stays null.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.jvm.internal.Ref

internal class UpdateAnalyzingModel(
    private val cursorCounter: Ref.FloatRef,
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.updateAnalyzingModel()

    /**
     * element is read when invoked: if it holds 0.4f then, cursorCounter becomes 0.4f.
     */
    fun CaptureUiState.updateAnalyzingModel() = copy(
        analyzingDocumentModel = analyzingDocumentModel?.copy(cursorCounter = cursorCounter.element),
    )
}
