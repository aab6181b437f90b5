/*
 * Animates the given animatable to the rectangle's width with a spring; each frame's value goes
 * into the float state through setFrameWidth, and the caller stays suspended until the spring
 * finishes.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.SpringSpec
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Rect

private suspend fun runFrameWidthAnimation(
    animatable: Animatable<Float, AnimationVector1D>,
    rect: Rect,
    spec: SpringSpec<Float>,
    state: MutableFloatState
) {
    animatable.animateTo(targetValue = rect.width, animationSpec = spec) { setFrameWidth(state, value) }
}
