/*
 * Maps any capture UI state to its pre-initialization form by wrapping the given state in
 * CaptureUiState.PreInit.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * Returns the pre-initialization state.
 */
internal object PreInitStateMapper: (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = CaptureUiState.PreInit(state)
}
