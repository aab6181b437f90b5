/*
 * Maps any state to a new ManualCapture state, the same result ManualCaptureMapper gives, and
 * drops whatever state came before.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object RetryManualCaptureMapper : (SelfieScanUiState) -> SelfieScanUiState {

    override fun invoke(state: SelfieScanUiState) = state.toRetryManualCaptureState()

    private fun SelfieScanUiState.toRetryManualCaptureState() = SelfieScanUiState.ManualCapture()
}
