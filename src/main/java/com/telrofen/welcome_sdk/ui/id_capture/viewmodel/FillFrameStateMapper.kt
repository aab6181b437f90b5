/*
 * Maps a capture state to the fill-the-frame error, reading the shared flag's current value on
 * every call rather than at construction.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

import kotlin.jvm.internal.Ref

internal class FillFrameStateMapper(
    private val frameRef: Ref.BooleanRef
) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState =
        CaptureUiState.Companion.ErrorFillTheFrame(state, frameRef.element)
}
