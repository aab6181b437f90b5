package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.MutableFloatState

/**
 * Writes of the capture frame's animated size and of the fill-the-frame hint's progress, one
 * value per animation frame.
 */
internal fun setFrameWidth(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

internal fun setFrameHeight(state: MutableFloatState, value: Float) {
    state.floatValue = value
}

internal fun updateFillProgress(state: MutableFloatState, width: Float) {
    state.floatValue = width
}
