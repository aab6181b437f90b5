/*
 * Calls IdCaptureHelpDialog with three do-nothing lambdas and true as the final argument.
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
