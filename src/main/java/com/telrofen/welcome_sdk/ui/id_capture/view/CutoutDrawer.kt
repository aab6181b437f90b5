/*
 * Paints the overlay colour over the whole draw area, then cuts a transparent rounded rectangle
 * out of it at the given offset and size.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

internal class CutoutDrawer(
  private val overlayColor: Color,
  private val cornerRadius: Float,
  private val cutoutTopLeft: Offset,
  private val cutoutSize: Size,
) : (DrawScope) -> Unit {
  override fun invoke(scope: DrawScope) {
    // The overlay must be drawn first, because SrcIn keeps the transparent source only where this
    // rectangle has already left pixels.
    scope.drawRect(overlayColor)
    // Clears the rounded cutout out of the overlay.
    scope.drawRoundRect(
      color = Color.Transparent,
      topLeft = cutoutTopLeft,
      size = cutoutSize,
      cornerRadius = CornerRadius(cornerRadius),
      blendMode = BlendMode.SrcIn,
    )
  }
}
