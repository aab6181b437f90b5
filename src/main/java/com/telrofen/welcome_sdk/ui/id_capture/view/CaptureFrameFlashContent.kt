/*
 * Binds a BoxScope and a rectangle so that composing Content calls CaptureFrameFlash in that scope
 * with that rectangle.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect

private class CaptureFrameFlashContent(private val scope: BoxScope, private val rect: Rect) {

    @Composable
    fun Content() {
        scope.CaptureFrameFlash(rect)
    }
}
