/*
 * Compose helpers that convert between Dp and pixels using the current LocalDensity, so they must
 * be called from composable code.
 */
package com.telrofen.welcome_sdk.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.toPx(): Float {
    return with(LocalDensity.current) {
        this@toPx.toPx()
    }
}

@Composable
fun Float.pxToDp(): Dp {
    return with(LocalDensity.current) {
        // E.g. 24f at density 2.0 gives 12.dp.
        this@pxToDp.toDp()
    }
}
