/*
 * Invoked with a CaptureUiState, returns an Init state wrapping it plus a capture frame spec.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class InitCaptureState(
    private val viewModel: IdCaptureViewModel,
    private val isFront: Boolean,
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.initCaptureState()

    fun CaptureUiState.initCaptureState() = CaptureUiState.Init(
        this,
        CaptureUiState.CaptureFrameSpec.from(
            viewModel.documentType,
            isFront,
        )
    )
}
