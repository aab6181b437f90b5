/*
 * Stateless transformer that wraps the given CaptureUiState in a TakingPhotoFlash state built from
 * the prior state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ToTakingPhotoFlash : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.toTakingPhotoFlash()

    fun CaptureUiState.toTakingPhotoFlash() = CaptureUiState.TakingPhotoFlash(this)
}
