/*
 * Draws a scrim over the whole draw area in overlayColor, then clears a circle of circleRadius at
 * circleCenter.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class OverlayDrawLambda(
    private val overlayColor: Color,
    private val circleRadius: Float,
    private val circleCenter: Offset
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawOverlay()
    }

    private fun DrawScope.drawOverlay() {
        drawRect(color = overlayColor)
        // SrcIn outputs the source scaled by destination alpha, so the transparent source clears
        // the scrim pixels under the circle.
        drawCircle(
            color = Color.Transparent,
            radius = circleRadius,
            center = circleCenter,
            blendMode = BlendMode.SrcIn
        )
    }
}
