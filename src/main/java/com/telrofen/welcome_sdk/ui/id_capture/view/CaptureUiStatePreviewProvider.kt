/*
 * Feeds Compose previews a fixed set of capture screen states, so each variant can be rendered
 * without a camera: help, manual photo, the four framing errors, flash, back of ID, analysis,
 * error and success. Every entry starts from CaptureUiState.default() and applies one or more
 * builder calls left to right. For example, ChangeDocumentType(DocumentType.PASSPORT) sets the
 * document type before AnalyzingDocument() is applied to the result.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlin.sequences.Sequence

internal class CaptureUiStatePreviewProvider : PreviewParameterProvider<CaptureUiState> {

    // The state builders are extension functions declared on CaptureUiState's companion.
    private val states = with(CaptureUiState) {
        sequenceOf(
            CaptureUiState.default(),
            CaptureUiState.default().HelpScreen(),
            CaptureUiState.default().TakePhotoManually(),
            CaptureUiState.default().ErrorFillTheFrame(false),
            CaptureUiState.default().ErrorMisalignedId(),
            CaptureUiState.default().ErrorBlurryId(),
            CaptureUiState.default().ErrorGlareId(),
            CaptureUiState.default().TakingPhoto(),
            CaptureUiState.default().TakingPhoto(3),
            CaptureUiState.default().TakingPhoto(2),
            CaptureUiState.default().TakingPhoto(1),
            CaptureUiState.default().TakingPhotoFlash(),
            CaptureUiState.default().ShowTheBackOfYourId(),
            CaptureUiState.default().AnalyzingDocument(),
            CaptureUiState.default().ChangeDocumentType(DocumentType.BACK_ID).AnalyzingDocument(),
            CaptureUiState.default().ChangeDocumentType(DocumentType.PASSPORT).AnalyzingDocument(),
            CaptureUiState.default().AnalyzingDocument().Error(
                IncodeException.UnknownException(IllegalStateException("")),
                attempts = 1,
            ),
            CaptureUiState.default().AnalyzingDocument().SuccessfullyProcessedContinue(),
        )
    }

    /**
     * Each access returns the one sequence built at construction, and the tooling renders one
     * preview per element in listed order.
     */
    override val values: Sequence<CaptureUiState> get() = states
}
