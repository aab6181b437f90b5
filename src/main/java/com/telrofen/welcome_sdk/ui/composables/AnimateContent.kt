package com.telrofen.welcome_sdk.ui.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable

/**
 * Shows [content] for the current [state]; a change of state swaps the content with [transition].
 */
@Composable
internal fun <S> AnimateContent(
    state: S,
    transition: AnimatedContentTransitionScope<S>.() -> ContentTransform,
    content: @Composable AnimatedContentScope.(S) -> Unit
) {
    AnimatedContent(targetState = state, transitionSpec = transition, label = "AnimateContent", content = content)
}

/** The new content slides in from the end while the old one slides out to the start. */
internal fun <S> slideInSlideOut(): AnimatedContentTransitionScope<S>.() -> ContentTransform = {
    slideInHorizontally { width -> width } togetherWith slideOutHorizontally { width -> -width }
}
