/*
 * Maps one init-capture UI event to the matching view model call through the suspending runEvent.
 * The three document-choice events share handleDocumentSelected, each passing its own ID type.
 * Events not listed fall through to no action.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.id_capture.event.InitIdCaptureUiEvent

internal class InitIdCaptureEventHandler(
    private val event: InitIdCaptureUiEvent,
    private val model: InitIdCaptureViewModel,
) {

    suspend fun runEvent() {
        when (event) {
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.IdentityCardSelected -> model.handleDocumentSelected(IdScan.IdType.ID)
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.PassportSelected -> model.handleDocumentSelected(IdScan.IdType.PASSPORT)
            InitIdCaptureUiEvent.DocumentSelectionUiEventInit.DigitalIdSelected -> model.handleDocumentSelected(IdScan.IdType.DIGITAL_ID)
            InitIdCaptureUiEvent.ContinueFromTutorial -> model.handleTutorialContinueClicked()
            InitIdCaptureUiEvent.ContinueFromDigitalIdReview -> model.onReviewDigitalIdContinueClicked()
            InitIdCaptureUiEvent.ContinueFromDigitalIdSuccess -> model.onDigitalIdSuccessContinue()
            // Replacing the file from the digital ID review reuses the tutorial-continue handler,
            // so both lead to the same next step.
            InitIdCaptureUiEvent.ReplaceFileFromDigitalIdReview -> model.handleTutorialContinueClicked()
            // Choosing to scan after a failed digital ID upload goes through the view model's
            // upload-error handler.
            InitIdCaptureUiEvent.ScanIdFromUploadError -> model.handleDigitalIdUploadError()
            InitIdCaptureUiEvent.PermissionGranted -> model.handlePermissionGranted()
            is InitIdCaptureUiEvent.StartPdfUpload -> model.startPdfUpload(event.uri)
            else -> Unit
        }
    }
}
