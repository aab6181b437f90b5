/*
 * Builds the ID capture screen as layers stacked in one Box, where each later child draws over the
 * earlier ones: the preview, the analysed bitmap, the top texts, the close and help buttons, the
 * spinner, the bottom button and the help dialog. Three private helpers read the state's
 * descriptor. They pick the title resource, an optional subtitle resource, and an optional pair of
 * button text and event. The composable resolves those ids with stringResource and forwards taps
 * to the event callback.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.theme.AppTheme
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState.Descriptor
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

/**
 * The ID capture screen for one [uiState]: the camera preview behind its frame, the step's title
 * and hint over it, the help dialog when asked for, and the step's button; every tap goes to
 * [uiEvent].
 */
@Composable
internal fun CaptureScreenContent(
    uiState: CaptureUiState,
    configs: CaptureUIConfigs,
    uiEvent: (IdCaptureUiEvent) -> Unit,
    videoOverlay: View,
) {
    // Children are drawn in declaration order, so the help dialog is composed last and sits above
    // the other layers in this Box.
    Box(modifier = Modifier.fillMaxSize()) {
        // With the preview hidden, the analysed bitmap, texts and buttons below still compose.
        if (uiState.showCameraPreview) {
            CameraPreviewWithOverlay(videoOverlay, uiState, configs)
        }
        // A null analyzingDocumentModel or a null bitmap shows no image; otherwise the bitmap is
        // centred at 88% of the width.
        val analyzed = uiState.analyzingDocumentModel?.bitmap
        if (analyzed != null) {
            Image(
                bitmap = analyzed,
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(0.88f).align(Alignment.Center),
            )
        }
        Column(modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter).padding(top = 48.dp)) {
            // The badge depends on the descriptor's name prefix, so it matches
            // SuccessfullyProcessedScanFront, ScanBack and Continue, and renaming a descriptor
            // changes whether the badge appears.
            val success = uiState.descriptor.name.startsWith("SuccessfullyProcessed")
            // The error colour follows infoModel being non-null, not the descriptor, so a title
            // chosen by titleOf can appear in the warning colour.
            TopInfo(
                title = stringResource(titleOf(uiState)),
                subtitle = subtitleOf(uiState)?.let { stringResource(it) },
                iconResId = if (success) R.drawable.onboard_sdk_check_badge else null,
                iconTint = AppTheme.colors.brand,
                isError = uiState.infoModel != null,
            )
        }
        // The close button depends on configs, while the help button below is always shown.
        if (configs.showCloseButton) {
            IncodeCloseButton(tint = Color.White, onClick = { uiEvent(IdCaptureUiEvent.CloseClicked) })
        }
        IncodeHelpButton(tint = Color.White, onClick = { uiEvent(IdCaptureUiEvent.HelpClicked) })
        // The comparison with true treats a null analyzingDocumentModel as not analysing, so only
        // showLoader can then show the spinner.
        if (uiState.showLoader || uiState.analyzingDocumentModel?.isAnalyzing == true) {
            CircularProgressIndicator(modifier = Modifier.size(48.dp).align(Alignment.Center), color = AppTheme.colors.brand)
        }
        // A null result from buttonOf leaves no bottom button; otherwise the pair is destructured
        // into the text id and the event sent on tap.
        buttonOf(uiState)?.let { (textResId, event) ->
            IncodeButton(
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 32.dp),
                onClick = { uiEvent(event) },
                text = stringResource(textResId),
            )
        }
        // The manual photo button inside the dialog appears only when the state's
        // showHelpManualCaptureButton is set.
        if (uiState.showHelpDialog) {
            IdCaptureHelpDialog(
                onCloseClick = { uiEvent(IdCaptureUiEvent.HelpCloseClicked) },
                onLetsScanClick = { uiEvent(IdCaptureUiEvent.HelpScanClicked) },
                onManualPhotoClick = { uiEvent(IdCaptureUiEvent.HelpManualScanClicked) },
                showManualPhotoButton = uiState.showHelpManualCaptureButton,
            )
        }
    }
}

/**
 * The screen content in its other form: an event handler and the view first shown under the frame,
 * with the default configs.
 */
@Composable
internal fun CaptureScreenContent(
    uiState: CaptureUiState,
    onEvent: (IdCaptureUiEvent) -> Unit,
    initialViewing: View,
) = CaptureScreenContent(uiState, CaptureUIConfigs(), onEvent, initialViewing)

/**
 * Descriptors listed here get their own title, and all others fall to the document type of the
 * capture frame. For example, FeedbackFillTheFrame and FeedbackMisalignedId share the align title
 * and differ only in subtitle.
 */
private fun titleOf(state: CaptureUiState): Int = when (state.descriptor) {
    Descriptor.ShowTheBackOfYourId -> R.string.onboard_sdk_id_capture_turn_over_title
    Descriptor.TakingPhoto, Descriptor.TakingPhotoFlash, Descriptor.TakingPhotoManuallyCompleted ->
        R.string.onboard_sdk_id_capture_taking_photo
    Descriptor.FeedbackFillTheFrame, Descriptor.FeedbackMisalignedId -> R.string.onboard_sdk_id_capture_help_align_title
    Descriptor.FeedbackBlurryId -> R.string.onboard_sdk_id_capture_help_blur_title
    Descriptor.FeedbackTooDark -> R.string.onboard_sdk_id_capture_help_darkness_title
    Descriptor.FeedbackGlareId -> R.string.onboard_sdk_id_capture_help_glare_title
    Descriptor.FeedbackWrongIdSideFront, Descriptor.FeedbackWrongIdSideBack -> R.string.onboard_sdk_id_capture_error_side
    Descriptor.AnalyzingDocument -> R.string.onboard_sdk_id_capture_analyzing
    Descriptor.ErrorThereWasAProblem -> R.string.onboard_sdk_id_capture_error_title
    Descriptor.ErrorUnacceptableId -> R.string.onboard_sdk_id_capture_error_unacceptable_title
    Descriptor.SuccessfullyProcessedScanFront, Descriptor.SuccessfullyProcessedScanBack,
    Descriptor.SuccessfullyProcessedContinue -> R.string.onboard_sdk_id_capture_successfully_processed
    else -> when (state.captureFrameSpec.documentType) {
        // PASSPORT and BACK_ID have their own titles, and any other document type gets the front
        // title.
        DocumentType.PASSPORT -> R.string.onboard_sdk_id_capture_intro_title_passport
        DocumentType.BACK_ID -> R.string.onboard_sdk_id_capture_back_title
        else -> R.string.onboard_sdk_id_capture_front_title
    }
}

/**
 * A null result means TopInfo draws no subtitle line. For FeedbackFillTheFrame, fillTheFrameTooFar
 * true gives too_far and false gives too_close.
 */
private fun subtitleOf(state: CaptureUiState): Int? = when (state.descriptor) {
    Descriptor.FeedbackFillTheFrame ->
        if (state.fillTheFrameTooFar) R.string.onboard_sdk_id_capture_too_far else R.string.onboard_sdk_id_capture_too_close
    Descriptor.FeedbackMisalignedId -> R.string.onboard_sdk_id_capture_help_align_subtitle
    Descriptor.FeedbackBlurryId -> R.string.onboard_sdk_id_capture_help_blur_subtitle
    Descriptor.FeedbackTooDark -> R.string.onboard_sdk_id_capture_help_darkness_subtitle
    Descriptor.FeedbackGlareId -> R.string.onboard_sdk_id_capture_help_glare_subtitle
    Descriptor.FeedbackWrongIdSideFront -> R.string.onboard_sdk_id_capture_wrong_side_front
    Descriptor.FeedbackWrongIdSideBack -> R.string.onboard_sdk_id_capture_wrong_side_back
    Descriptor.ErrorUnacceptableId -> R.string.onboard_sdk_id_capture_error_unacceptable
    Descriptor.TakePhotoManually, Descriptor.TakingPhotoManually -> R.string.onboard_sdk_id_capture_manual_subtitle
    // These three descriptors share the generic frame subtitle.
    Descriptor.Init, Descriptor.ChangeDocumentType, Descriptor.CloseHelpScreen -> R.string.onboard_sdk_id_capture_frame_subtitle
    else -> null
}

/**
 * The descriptor checks run before bottomButton and win over it. For example,
 * SuccessfullyProcessedScanFront with bottomButton RETRY still shows the scan-back button.
 */
private fun buttonOf(state: CaptureUiState): Pair<Int, IdCaptureUiEvent>? = when {
    state.descriptor == Descriptor.ShowTheBackOfYourId || state.descriptor == Descriptor.SuccessfullyProcessedScanFront ->
        R.string.onboard_sdk_id_capture_scan_back_button to IdCaptureUiEvent.ScanTheBackClicked
    state.descriptor == Descriptor.SuccessfullyProcessedScanBack || state.descriptor == Descriptor.SuccessfullyProcessedContinue ->
        R.string.onboard_sdk_btn_continue to IdCaptureUiEvent.ContinueClicked
    else -> when (state.bottomButton) {
        // RETRY, CANCEL and ManualCapture each map to one text and event, and CANCEL sends the
        // same CloseClicked as the close icon.
        CaptureUiState.BottomButton.RETRY -> R.string.onboard_sdk_id_capture_retry_button to IdCaptureUiEvent.RetryClicked
        CaptureUiState.BottomButton.CANCEL -> R.string.onboard_sdk_id_scan_close_btn to IdCaptureUiEvent.CloseClicked
        CaptureUiState.BottomButton.ManualCapture ->
            R.string.onboard_sdk_id_capture_help_manual_photo_button_text to IdCaptureUiEvent.ManualCaptureClicked
        // Without a bottom button, and for any descriptor not matched above, no button is drawn.
        null -> null
    }
}
