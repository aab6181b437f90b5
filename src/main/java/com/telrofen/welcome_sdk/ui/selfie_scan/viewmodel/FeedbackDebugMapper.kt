/*
 * Wraps the current selfie-scan state in a FeedbackDebug state that keeps it as previousState and
 * attaches the constructor's bitmap.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import android.graphics.Bitmap
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal class FeedbackDebugMapper(
    private val bitmap: Bitmap?,
) : (SelfieScanUiState) -> SelfieScanUiState {

    override fun invoke(state: SelfieScanUiState) = toFeedbackDebugState(state = state)

    /**
     * The feedback text is always empty, and a null bitmap is passed through unchanged.
     */
    private fun toFeedbackDebugState(state: SelfieScanUiState) =
        SelfieScanUiState.FeedbackDebug(
            previousState = state,
            feedback = "",
            bitmap = bitmap
        )
}
