/*
 * Stateless transformer that wraps the given CaptureUiState in a TakePhotoManually state built
 * from the prior state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ToTakePhotoManually : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.toTakePhotoManually()

    fun CaptureUiState.toTakePhotoManually() = CaptureUiState.TakePhotoManually(this)
}
