/*
 * Renders IdCaptureHelpDialog with three empty lambdas and true for its boolean argument.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.runtime.Composable

@Composable
private fun renderContent() {
    IdCaptureHelpDialog(
        {},
        {},
        {},
        true,
    )
}
