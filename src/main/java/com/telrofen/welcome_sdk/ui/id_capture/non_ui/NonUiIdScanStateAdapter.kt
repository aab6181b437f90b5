/*
 * Turns each capture UI state from the ID capture view model into calls on a NonUiIdScanListener,
 * so a caller without the built-in screens can follow the scan. The caller passes in each state,
 * and adapt switches on its descriptor. It reads what the listener needs from that same state,
 * such as the frame spec, progress and error info. For captured photos it hands out providers that
 * read frames from the view model's capture result holder. Nothing is kept between calls, so
 * listener callbacks arrive in the order states are passed in.
 */
package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.graphics.Bitmap
import androidx.camera.view.PreviewView
import androidx.lifecycle.viewModelScope
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureGuidelineSpecs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.viewmodel.IdCaptureViewModel
import kotlinx.coroutines.async
import timber.log.Timber

object NonUiIdScanStateAdapter {

    /**
     * The previewView is used only to size the guideline for Init and ChangeDocumentType, and the
     * viewModel only for its scope and captured frames.
     */
    fun adapt(
        captureUiState: CaptureUiState,
        listener: NonUiIdScanListener,
        previewView: PreviewView,
        viewModel: IdCaptureViewModel
    ) {
        listener.apply {
            when (captureUiState.descriptor) {
                // These descriptors trigger no listener call and are only logged at debug level.
                CaptureUiState.Descriptor.PreInit,
                CaptureUiState.Descriptor.ShowTheBackOfYourId,
                CaptureUiState.Descriptor.HelpScreen,
                CaptureUiState.Descriptor.CloseHelpScreen -> {
                    Timber.d("State: ${captureUiState.descriptor} not mapped to IdScanHeadlessListener.")
                }

                CaptureUiState.Descriptor.Loading -> {
                    onLoading()
                }

                CaptureUiState.Descriptor.Init,
                CaptureUiState.Descriptor.ChangeDocumentType -> {
                    val documentType = captureUiState.captureFrameSpec.documentType
                    val vertical = captureUiState.captureFrameSpec.vertical
                    val idType = documentType.toIdType()
                    // The guideline rect comes from the ID type, its orientation and the preview
                    // view, so it matches the current preview rather than a fixed size.
                    onIdAttributesChanged(
                        vertical,
                        idType,
                        CaptureGuidelineSpecs.deriveCaptureGuidelineSize(
                            idType,
                            vertical,
                            previewView
                        )
                    )
                }

                CaptureUiState.Descriptor.TakePhotoManually -> onSwitchToManualCapture()

                CaptureUiState.Descriptor.TakingPhotoManually -> onCapturingPhoto()

                CaptureUiState.Descriptor.TakingPhotoManuallyCompleted,
                CaptureUiState.Descriptor.TakingPhotoFlash -> {
                    // Each call starts a new async job in the view model scope, so frames are read
                    // only when the listener invokes a provider, and every invocation yields a
                    // separate Deferred. The ARGB_8888 copy, made non-mutable, gives the listener
                    // a new bitmap instead of the holder's own.
                    val frameProvider = { cropped: Boolean ->
                        viewModel.viewModelScope.async {
                            try {
                                val captureResultHolder = viewModel.captureResultHolder
                                captureResultHolder.getCaptureRequired(cropped).copy(
                                    Bitmap.Config.ARGB_8888,
                                    false
                                )
                            } catch (e: Exception) {
                                // Any failure while reading or copying completes the Deferred with
                                // null rather than making await throw.
                                Timber.e(e, "Error while extracting frame, isCropped:$cropped")
                                null
                            }
                        }
                    }
                    onPhotoCaptured(
                        { frameProvider(true) },
                        { frameProvider(false) }
                    )
                }

                CaptureUiState.Descriptor.TakingPhoto -> {
                    // Only a counter value that converts to 3 fires onCapturingPhoto. Any other
                    // value, or a null counter, gives no call.
                    if (captureUiState.shooterCounterValue?.toInt() == 3) {
                        onCapturingPhoto()
                    }
                }

                CaptureUiState.Descriptor.FeedbackFillTheFrame -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.FillTheFrame)
                }

                CaptureUiState.Descriptor.FeedbackMisalignedId -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.MisalignedId)
                }

                CaptureUiState.Descriptor.FeedbackBlurryId -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.BlurryId)
                }

                CaptureUiState.Descriptor.FeedbackTooDark -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.TooDark)
                }

                CaptureUiState.Descriptor.FeedbackGlareId -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.GlareId)
                }

                CaptureUiState.Descriptor.FeedbackWrongIdSideFront -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.WrongIdSideFront)
                }

                CaptureUiState.Descriptor.FeedbackWrongIdSideBack -> {
                    onRealtimeFeedback(IdScanRealtimeFeedback.WrongIdSideBack)
                }

                CaptureUiState.Descriptor.ErrorThereWasAProblem,
                CaptureUiState.Descriptor.ErrorUnacceptableId -> {
                    // This falls back to an UnknownException when there is no info model or it
                    // carries no exception, so the listener always receives a non-null exception
                    // here.
                    val incodeException = captureUiState.infoModel?.incodeException
                        ?: IncodeException.UnknownException(IllegalStateException("Unknown error"))

                    captureUiState.infoModel?.let { info ->
                        if (info.isTerminalError) {
                            onIdScanCompleted(incodeException)
                            return
                        }
                    }
                    onUploadingFinished(incodeException)
                }

                CaptureUiState.Descriptor.AnalyzingDocument -> {
                    val progress = captureUiState.analyzingDocumentModel?.progress
                    // A missing progress value is reported as 1f, the top of the 0.0 to 1.0 range.
                    onAnalyzingAndUploadingFrame(progress ?: 1f)
                }

                CaptureUiState.Descriptor.SuccessfullyProcessedScanFront,
                CaptureUiState.Descriptor.SuccessfullyProcessedScanBack -> {
                    // On success, onUploadingFinished is called with no exception before the
                    // side-specific ready callback.
                    onUploadingFinished()
                    when (captureUiState.descriptor) {
                        CaptureUiState.Descriptor.SuccessfullyProcessedScanFront -> onReadyToProceedWithIdFront()
                        CaptureUiState.Descriptor.SuccessfullyProcessedScanBack -> onReadyToProceedWithIdBack()
                        else -> Unit
                    }
                }

                CaptureUiState.Descriptor.SuccessfullyProcessedContinue -> {
                    // The scan ends with no exception, which marks a successful completion.
                    onIdScanCompleted()
                }
            }
        }
    }
}
