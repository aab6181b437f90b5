/*
 * Stateless mapper that turns any capture UI state into its Init form.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object InitStateMapper : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.Companion.Init(state)
    }
}
