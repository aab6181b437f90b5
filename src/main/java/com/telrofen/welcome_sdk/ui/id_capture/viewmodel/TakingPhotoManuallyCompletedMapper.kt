/*
 * Stateless mapper that turns the current capture UI state into the state for a completed manual
 * photo.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object TakingPhotoManuallyCompletedMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState =
        CaptureUiState.Companion.TakingPhotoManuallyCompleted(state)
}
