/*
 * Built with an index; each invoke wraps the given CaptureUiState in a TakingPhoto state carrying
 * that same index.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class ToTakingPhoto(
    private val index: Int,
) : (CaptureUiState) -> CaptureUiState {
    override fun invoke(state: CaptureUiState) = state.toTakingPhoto()

    fun CaptureUiState.toTakingPhoto() = CaptureUiState.TakingPhoto(
        this,
        index,
    )
}
