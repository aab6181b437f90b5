package com.telrofen.welcome_sdk.commons.theme

import androidx.compose.runtime.staticCompositionLocalOf
import com.telrofen.welcome_sdk.commons.IncodeUXConfig

/**
 * What the SDK's themed screens provide to their content.
 */
object IncodeColorSchemeLocal {
    /** The button placement and footer setting; the defaults until a screen provides its own. */
    val localUxConfig = staticCompositionLocalOf { IncodeUXConfig() }
}
