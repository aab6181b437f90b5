/*
 * Keeps reusable composable lambdas that draw the document selection screen with a digital ID
 * present, not loading, and every callback doing nothing. It also holds two plain no-op callbacks,
 * one an action and one an event handler.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

// Shared composable lambdas rendering the screen with no-op callbacks.
internal object ComposableSingletonsDocumentSelectionScreenKt {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(-746469996, false, @Composable {
        DocumentSelectionScreen(
            onEvent = {},
            onCloseClick = {},
            hasDigitalId = true,
            isLoading = false,
        )
    }) as Function2<Composer, Int, Unit>

    @Suppress("UNCHECKED_CAST")
    internal val `lambda-3`: Function2<Composer, Int, Unit> = composableLambdaInstance(86483309, false, @Composable {
        // Same arguments as lambda-1, so both lambdas render identical state.
        DocumentSelectionScreen(
            onEvent = {},
            onCloseClick = {},
            hasDigitalId = true,
            isLoading = false,
        )
    }) as Function2<Composer, Int, Unit>

    /**
     * JvmField makes this a static field with no getter.
     */
    @JvmField
    val `lambda-4Action` = object : () -> Unit {
        override fun invoke() {}
    }

    /**
     * Takes any InitIdCaptureUiEvent and drops it without effect.
     */
    @JvmField
    val `lambda-4Event` = object : Function1<InitIdCaptureUiEvent, Unit> {
        override fun invoke(event: InitIdCaptureUiEvent) {}
    }
}
