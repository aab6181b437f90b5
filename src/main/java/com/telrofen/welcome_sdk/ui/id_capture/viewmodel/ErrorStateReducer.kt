/*
 * Turns an error into a new capture UI state. The reducer can be used directly as a state-to-state
 * function. Unacceptable-ID errors become an unacceptable-ID state that also carries the matching
 * country, if one is found. Every other error becomes a generic error state. Both kinds keep the
 * previous state, the retry flag and the repository's current count of remaining upload attempts.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

internal class ErrorStateReducer(
    private val error: IncodeException,
    private val viewModel: IdCaptureViewModel,
    private val canRetry: Boolean,
) : (CaptureUiState) -> CaptureUiState {

    override fun invoke(state: CaptureUiState): CaptureUiState {
        return buildErrorState(state)
    }

    fun buildErrorState(state: CaptureUiState): CaptureUiState = when (error) {
        is IdCaptureValidationException.UnacceptableId -> {
            // A null country code stays null, so no country matches and the state gets a null
            // country.
            val countryCode = error.countryCode?.uppercase()
            // Case-insensitive lookup of the rejected country in the known country list
            val country = viewModel.countryList.firstOrNull {
                it.countryCode.uppercase() == countryCode
            }

            CaptureUiState.ErrorUnacceptableId(
                state,
                error,
                country,
                canRetry,
                viewModel.idCaptureRepository.uploadAttemptsRemaining
            )
        }

        else -> {
            CaptureUiState.Error(
                state,
                error,
                canRetry,
                viewModel.idCaptureRepository.uploadAttemptsRemaining
            )
        }
    }
}
