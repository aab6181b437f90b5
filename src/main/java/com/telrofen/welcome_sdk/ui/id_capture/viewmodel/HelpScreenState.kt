/*
 * Switches the capture UI to the help screen, passing the prior state and true unless the view
 * model is in manual capture.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

internal class HelpScreenState(private val viewModel: IdCaptureViewModel) :
    Function1<CaptureUiState, CaptureUiState> {
    override fun invoke(state: CaptureUiState): CaptureUiState {
        return CaptureUiState.HelpScreen(
            state,
            !viewModel.isManualCapture,
        )
    }
}
