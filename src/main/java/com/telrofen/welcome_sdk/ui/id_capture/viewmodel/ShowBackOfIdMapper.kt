/*
 * Stateless mapper that derives the show-back-of-ID UI state from the current capture state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object ShowBackOfIdMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState =
        CaptureUiState.Companion.ShowTheBackOfYourId(state)
}
