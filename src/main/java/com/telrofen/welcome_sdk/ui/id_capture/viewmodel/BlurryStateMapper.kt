/*
 * Maps any capture UI state to the blurry ID error state, wrapping the previous state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal object BlurryStateMapper : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState = CaptureUiState.Companion.ErrorBlurryId(state)
}
