/*
 * Defines the closed set of initial UI events: mostly singleton objects, one nested sealed class
 * grouping the document-type choices, and one data class that carries a Uri.
 */
package com.telrofen.welcome_sdk.ui.id_capture.event

import android.net.Uri

sealed interface InitIdCaptureUiEvent {

    object PermissionGranted : InitIdCaptureUiEvent

    object ScanIdFromUploadError : InitIdCaptureUiEvent

    object ContinueFromTutorial : InitIdCaptureUiEvent

    /**
     * Grouping the three choices under one sealed class lets a handler match them all with a
     * single is-check or branch on each.
     */
    sealed class DocumentSelectionUiEventInit : InitIdCaptureUiEvent {
        object DigitalIdSelected : DocumentSelectionUiEventInit()
        object IdentityCardSelected : DocumentSelectionUiEventInit()
        object PassportSelected : DocumentSelectionUiEventInit()
    }

    /**
     * When pdf file is selected, we need to start pdf upload process
     */
    data class StartPdfUpload(val uri: Uri) : InitIdCaptureUiEvent

    object ContinueFromDigitalIdReview : InitIdCaptureUiEvent

    object ContinueFromDigitalIdSuccess : InitIdCaptureUiEvent

    object ReplaceFileFromDigitalIdReview : InitIdCaptureUiEvent
}
