/*
 * Turns a failure from the ID capture flow into a displayable error that carries string resource
 * ids for its title and subtitle, plus which bottom button to show. from() sends typed upload
 * errors to a subtitle chosen per error kind. Connectivity failures get a no-internet subtitle
 * with CANCEL, and anything else gets a generic server-error subtitle with RETRY.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.extensions.isNoConnectivityException

/**
 * Extends Throwable so it can move through error paths with the original failure kept as cause;
 * title falls back to the generic capture error title.
 */
class IdCapturePresentableError(
    override val cause: Throwable?,
    val title: Int = R.string.onboard_sdk_id_capture_error_title,
    val subtitle: Int,
    val actionButton: CaptureUiState.BottomButton = CaptureUiState.BottomButton.RETRY
) : Throwable() {

	companion object {

		fun from(e: Throwable) = when (e) {
            is IdCaptureUploadError -> IdCapturePresentableError(
                e,
                subtitle = uploadErrorSubtitle(e)
            )
            else -> {
                // Only reached for errors that are not IdCaptureUploadError, so an upload error
                // never gets the no-internet subtitle or CANCEL.
                if (e.isNoConnectivityException()) IdCapturePresentableError(
						e,
						subtitle = R.string.onboard_sdk_no_internet_connection,
						actionButton = CaptureUiState.BottomButton.CANCEL
					) else IdCapturePresentableError(
					e,
					subtitle = R.string.onboard_sdk_unknown_server_error
				)
            }
        }

        /**
         * The when is exhaustive over the sealed subclasses, so a new subclass without a branch
         * here fails to compile; RetryCountLimit shows the generic server error text.
         */
        private fun uploadErrorSubtitle(e: IdCaptureUploadError) = when (e) {
            is IdCaptureUploadError.Glare -> R.string.onboard_sdk_id_capture_error_glare
            is IdCaptureUploadError.Blur -> R.string.onboard_sdk_id_capture_error_blur
            is IdCaptureUploadError.NoDocumentDetected -> R.string.onboard_sdk_id_capture_error_missing_document
            is IdCaptureUploadError.WrongSide -> R.string.onboard_sdk_id_capture_error_side
            is IdCaptureUploadError.UnacceptableId -> R.string.onboard_sdk_id_capture_error_unacceptable
            is IdCaptureUploadError.Shadow -> R.string.onboard_sdk_id_capture_error_shadow
            is IdCaptureUploadError.Readability -> R.string.onboard_sdk_id_capture_error_readability
            is IdCaptureUploadError.RetryCountLimit -> R.string.onboard_sdk_unknown_server_error
		}
	}
}
