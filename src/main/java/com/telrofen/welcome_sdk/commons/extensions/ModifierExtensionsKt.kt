/*
 * Conditionally chains a modifier: function builds from a fresh Modifier, appended via then.
 */
package com.telrofen.welcome_sdk.commons.extensions

import androidx.compose.ui.Modifier

fun Modifier.applyIf(condition: Boolean, function: Modifier.() -> Modifier): Modifier {
    return if (condition) then(function(Modifier)) else this
}
