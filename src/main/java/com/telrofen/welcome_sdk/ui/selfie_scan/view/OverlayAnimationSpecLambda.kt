/*
 * Supplies a Transition's float animation spec. Every segment, whichever Boolean states it joins,
 * gets the same 200 ms tween using the easing given at construction.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable

class OverlayAnimationSpecLambda(
    private val easing: Easing
) : @Composable (Transition.Segment<Boolean>) -> FiniteAnimationSpec<Float> {
    private val durationMillis = 200

    @Composable
    override fun invoke(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Float> {
        return createOverlayAnimationSpec(segment)
    }

    @Composable
    private fun createOverlayAnimationSpec(
        segment: Transition.Segment<Boolean>
    ): FiniteAnimationSpec<Float> {
        // The spec is built from the fixed duration and the easing alone, so switching true to
        // false animates exactly like false to true.
        return tween(
            durationMillis = durationMillis,
            easing = easing
        )
    }
}
