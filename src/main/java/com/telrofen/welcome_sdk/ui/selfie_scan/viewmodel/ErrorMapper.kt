/*
 * Turns any selfie-scan UI state into an Error state for the given exception. It works as a plain
 * state-to-state function, so the incoming state itself is discarded.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

internal class ErrorMapper(
    private val exception: IncodeException,
    private val viewModel: SelfieScanViewModel,
    private val canRetry: Boolean
) : (SelfieScanUiState) -> SelfieScanUiState {
    override fun invoke(state: SelfieScanUiState) = state.toErrorState()

    /**
     * Attempts remaining and retry permission are read from the view model's repository each time
     * this runs. The retry button flag comes only from the constructor argument.
     */
    private fun SelfieScanUiState.toErrorState() = SelfieScanUiState.Error(
        SelfieScanUiState.ErrorModel.map(
            exception = exception,
            attemptsRemaining = viewModel.selfieScanRepository.attemptsRemaining(),
            canRetry = viewModel.selfieScanRepository.canRetry(),
            showRetryButton = canRetry
        )
    )
}
