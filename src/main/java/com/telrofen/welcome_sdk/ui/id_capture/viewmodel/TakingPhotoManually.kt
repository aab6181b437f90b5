/*
 * Stateless state-update function that moves any capture state to the manual photo-taking state,
 * passing the prior state along.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object TakingPhotoManually : Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.TakingPhotoManually(state)
    }
}
