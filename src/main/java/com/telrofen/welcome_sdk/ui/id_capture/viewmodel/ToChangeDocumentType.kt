/*
 * Built with a target DocumentType; each invoke wraps the given CaptureUiState in a
 * ChangeDocumentType state that carries that fixed type.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class ToChangeDocumentType(
    private val type: DocumentType,
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) =
        state.toChangeDocumentType()

    fun CaptureUiState.toChangeDocumentType() = CaptureUiState.ChangeDocumentType(
        this,
        type,
    )
}
