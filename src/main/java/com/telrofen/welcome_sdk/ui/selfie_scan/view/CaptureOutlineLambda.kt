/*
 * Holds an outline's position, size and visibility. When invoked during composition, it forwards
 * them unchanged to CaptureOutlineView through the private render method.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.runtime.Composable

class CaptureOutlineLambda(
    private val outlineX: Float,
    private val outlineY: Float,
    private val outlineSize: Float,
    private val isVisible: Boolean
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderCaptureOutline()
    }

    @Composable
    private fun renderCaptureOutline() {
        CaptureOutlineView(
            outlineX = outlineX,
            outlineY = outlineY,
            outlineSize = outlineSize,
            isVisible = isVisible
        )
    }
}
