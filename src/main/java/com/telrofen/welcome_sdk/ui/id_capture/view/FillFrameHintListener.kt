/*
 * Acts as a (width, height) callback that forwards only the width, with the held float state, to
 * updateFillProgress.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState

private class FillFrameHintListener(private val state: MutableFloatState): (Float, Float) -> Unit {
    fun onFrameFill(width: Float, height: Float) {
        updateFillProgress(state, width)
    }

    override fun invoke(width: Float, height: Float) {
        onFrameFill(width, height)
    }
}
