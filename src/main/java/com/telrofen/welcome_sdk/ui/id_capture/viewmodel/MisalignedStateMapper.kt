/*
 * Maps any capture UI state to the misaligned ID error state, wrapping the previous state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object MisalignedStateMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.Companion.ErrorMisalignedId(state)
}
