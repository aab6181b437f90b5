/*
 * Wraps the current selfie-scan state in a FeedbackAlignFace state and keeps it as previousState,
 * so the earlier state stays reachable.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal object FeedbackAlignMapper : (SelfieScanUiState) -> SelfieScanUiState {

    override fun invoke(state: SelfieScanUiState) = toAlignFaceState(state = state)

    private fun toAlignFaceState(state: SelfieScanUiState) =
        SelfieScanUiState.FeedbackAlignFace(previousState = state)
}
