/*
 * Replaces any selfie-scan state with a fresh ManualCapture state, so nothing from the incoming
 * state carries over.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object ManualCaptureMapper : (SelfieScanUiState) -> SelfieScanUiState {

    override fun invoke(state: SelfieScanUiState) = state.toManualCaptureState()

    private fun SelfieScanUiState.toManualCaptureState() = SelfieScanUiState.ManualCapture()
}
