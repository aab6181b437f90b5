package com.telrofen.welcome_sdk.ui.selfie_scan.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

/**
 * The selfie scan screen's states in the order a capture goes through them, for its preview.
 */
internal class SequenceUiStateProvider : PreviewParameterProvider<SelfieScanUiState> {
    override val values: Sequence<SelfieScanUiState> = sequenceOf(
        SelfieScanUiState.Default(),
        SelfieScanUiState.FeedbackNoFaceDetected(SelfieScanUiState.Default()),
        SelfieScanUiState.ManualCapture(),
        SelfieScanUiState.Processing(),
        SelfieScanUiState.Success(),
    )
}
