/*
 * Places the help and close buttons in one Box with top-start alignment, and gives each button an
 * empty click handler.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

internal val buttonsContent: @Composable () -> Unit = {
    Box(contentAlignment = Alignment.TopStart) {
        IncodeHelpButton(onClick = {})
        IncodeCloseButton(onClick = {})
    }
}
