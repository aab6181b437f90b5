/*
 * Holds one shared composable lambda that draws the digital ID upload screen with empty callbacks,
 * an empty Uri and a side value of zero.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda rendering the screen with no-op callbacks.
internal object ComposableSingletonsDigitalIdUploadScreenKt {
    @Suppress("UNCHECKED_CAST")
    internal val `lambda-1`: Function2<Composer, Int, Unit> = composableLambdaInstance(656526900, false, @Composable {
        // Uri.EMPTY and 0f stand in for a cropped image and side, so no real capture is needed.
        DigitalIdUploadScreen(onEvent = {}, onQrCodeScanned = {}, croppedUri = Uri.EMPTY, sideId = 0f)
    }) as Function2<Composer, Int, Unit>
}
