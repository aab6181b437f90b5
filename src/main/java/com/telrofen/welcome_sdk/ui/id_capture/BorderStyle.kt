/*
 * A border is either one solid color or a gradient from a start color to an end color, and the
 * sealed class permits no other kinds.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.graphics.Color

sealed class BorderStyle {
    data class Solid(val color: Color) : BorderStyle()
    data class Gradient(val startColor: Color, val endColor: Color) : BorderStyle()
}
