/*
 * Paints a base image stretched over the draw area, then an overlay image stretched over the same
 * area and blended in overlay mode. The source region is checked when the painter is built, and
 * that region also sets the intrinsic size.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

class OverlayImagePainter(
    private val image: ImageBitmap,
    private val imageOverlay: ImageBitmap,
    private val srcOffset: IntOffset = IntOffset.Zero,
    private val srcSize: IntSize = IntSize(image.width, image.height),
    private val overlaySize: IntSize = IntSize(imageOverlay.width, imageOverlay.height)
) : Painter() {
    /**
     * This runs at construction, so a bad region throws IllegalArgumentException before any
     * drawing. For example, a 400x250 image with the default srcSize gives an intrinsic size of
     * 400x250.
     */
    override val intrinsicSize: Size = srcSize.checkSrcBounds().toSize()

    override fun DrawScope.onDraw() {
        // Both layers use the draw size rounded to whole pixels, so a 100.6 by 50.4 area becomes
        // 101 by 50.
        drawImage(
            image = image,
            srcOffset = srcOffset,
            srcSize = srcSize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt())
        )

        drawImage(
            image = imageOverlay,
            srcOffset = srcOffset,
            srcSize = overlaySize,
            dstSize = IntSize(size.width.roundToInt(), size.height.roundToInt()),
            blendMode = BlendMode.Overlay
        )
    }

    private fun IntSize.checkSrcBounds(): IntSize {
        require(
            srcOffset.x >= 0 && srcOffset.y >= 0 && this.width >= 0 && this.height >= 0 &&
                    this.width <= image.width && this.height <= image.height
        )
        return this
    }
}
