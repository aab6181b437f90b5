package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.ui.text.TextStyle

/**
 * The lookups of the theme's text styles that the screens make through the obfuscated build's
 * call routes.
 */
object ThemeTextStyles {

    /** The title style of [typography]. */
    @JvmStatic
    fun title(typography: AppTheme.Typography): TextStyle = typography.title

    // hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null
    @JvmStatic
    fun resolve(args: Array<Any?>, a: Int, b: Int, c: Int, d: Int, e: Int, f: Int): Any? = null
}
