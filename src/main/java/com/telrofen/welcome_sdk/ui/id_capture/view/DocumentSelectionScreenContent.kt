/*
 * Renders DocumentSelectionScreen with two empty lambdas and true for both boolean arguments.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

@Composable
private fun renderContent() {
    DocumentSelectionScreen(
        {},
        {},
        true,
        true,
    )
}
