/*
 * Builds the animation used when the suggestion box content changes. The new box slides in from a
 * tenth of its height above while it fades in, and at the same time the old box slides up by a
 * tenth and fades out. The same transition applies whatever the initial and target models are.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith

import com.telrofen.welcome_sdk.ui.id_capture.SuggestionBoxModel

internal object SuggestionBoxTransform : (AnimatedContentTransitionScope<SuggestionBoxModel>) -> ContentTransform {
    override fun invoke(acts: AnimatedContentTransitionScope<SuggestionBoxModel>): ContentTransform =
        slideInVertically(initialOffsetY = SlideInOffset) + fadeIn() togetherWith
                slideOutVertically(targetOffsetY = SlideOutOffset) + fadeOut()
}
