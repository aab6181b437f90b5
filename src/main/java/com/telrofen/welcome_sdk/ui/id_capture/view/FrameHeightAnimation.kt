/*
 * Springs the animatable toward the rectangle's height, suspending the caller until the spring
 * finishes, and writes each intermediate value into the float state through setFrameHeight.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Rect

private suspend fun runFrameHeightAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    rect: Rect,
    spec: SpringSpec<Float>,
    state: MutableFloatState
) {
    animatable.animateTo(targetValue = rect.height, animationSpec = spec) { setFrameHeight(state, value) }
}
