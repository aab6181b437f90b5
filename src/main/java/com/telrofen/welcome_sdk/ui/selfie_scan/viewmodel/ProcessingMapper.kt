/*
 * Replaces any selfie-scan state with a new Processing state built from default arguments,
 * ignoring the state passed in.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object ProcessingMapper : (SelfieScanUiState) -> SelfieScanUiState {

    override fun invoke(state: SelfieScanUiState) = toProcessingState(state = state)

    private fun toProcessingState(state: SelfieScanUiState) = SelfieScanUiState.Processing()
}
