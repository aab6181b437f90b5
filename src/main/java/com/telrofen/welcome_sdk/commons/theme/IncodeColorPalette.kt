package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.graphics.Color

/**
 * Fixed tones some screens use outside the theme: the page dots of the ID capture help pager.
 */
object IncodeColorPalette {
    /** The current page's dot. */
    val inverseSurface = Color(0xFF2E3038)

    /** The other pages' dots. */
    val surfaceContainerHighest = Color(0xFFD9DBE1)
}
