/*
 * Turns a circle, given by its center and radius, into the square bounding box in which the selfie
 * guideline is drawn.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

data class CameraPreviewParams(
    val radius: Float,
    val center: Offset,
    val outlineSize: Float,
    val outlineYOffset: Float,
    val outlineXOffset: Float
) {
    val xPosition = center.x - radius

    val yPosition = center.y - radius

    val size = radius * 2

    /**
     * For example, center (100, 150) with radius 50 gives Rect(50, 100, 150, 200).
     */
    fun toGuidelineRect() = Rect(
        xPosition, yPosition, xPosition + size, size + yPosition
    )
}
