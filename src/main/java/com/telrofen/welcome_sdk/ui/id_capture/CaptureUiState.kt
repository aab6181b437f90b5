/*
 * Models the ID capture screen as one immutable state that moves from step to step. Each builder
 * in the companion copies the previous state, sets the step's descriptor and changes only the
 * flags that step needs, so anything it leaves alone carries over from earlier steps. Steps that
 * return to the live camera go through live(), which clears the loader, flash, countdown, analysis
 * overlay and error info in one place. Error steps go through failed(), which picks the bottom
 * button from the InfoModel. The receiver-form overloads at the end forward to the state-argument
 * builders, and their JvmName annotations keep pairs like TakePhotoManually(state) and
 * state.TakePhotoManually() from compiling to the same JVM signature.
 */
package com.telrofen.welcome_sdk.ui.id_capture

import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.data.local.CountryEntry
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * What the ID capture screen shows. Each step of the capture is a copy of the previous state with
 * the [descriptor] of that step and the flags it changes; the builders in the companion make them,
 * either as `CaptureUiState.Step(state, ...)` or, inside `with(CaptureUiState)`, as
 * `state.Step(...)`.
 */
data class CaptureUiState(
    val descriptor: Descriptor,
    val captureFrameSpec: CaptureFrameSpec,
    val showCameraPreview: Boolean = false,
    val showLoader: Boolean = false,
    val showHelpDialog: Boolean = false,
    val showHelpManualCaptureButton: Boolean = false,
    val showFlash: Boolean = false,
    val analysisPaused: Boolean = false,
    val condensePreviewIdNeeded: Boolean = false,
    val fillTheFrameTooFar: Boolean = false,
    val bottomButton: BottomButton? = null,
    val shooterCounterValue: Float? = null,
    val analyzingDocumentModel: AnalyzingDocumentModel? = null,
    val infoModel: InfoModel? = null,
) {

    /** The step the screen is at. */
    enum class Descriptor {
        /**
         * Starting step set by default() and PreInit(); the camera preview is hidden.
         */
        PreInit,
        Loading,
        Init,
        HelpScreen,
        /**
         * Set when the help dialog closes; see CloseHelpScreen for the bottom button it restores.
         */
        CloseHelpScreen,
        ChangeDocumentType,
        ShowTheBackOfYourId,
        TakePhotoManually,
        TakingPhotoManually,
        TakingPhotoManuallyCompleted,
        TakingPhoto,
        TakingPhotoFlash,
        FeedbackFillTheFrame,
        FeedbackMisalignedId,
        FeedbackBlurryId,
        FeedbackTooDark,
        FeedbackGlareId,
        FeedbackWrongIdSideFront,
        FeedbackWrongIdSideBack,
        /**
         * The preview is hidden while the captured image is analysed and uploaded.
         */
        AnalyzingDocument,
        /**
         * Generic failure built by Error(); ErrorUnacceptableId also carries the country.
         */
        ErrorThereWasAProblem,
        ErrorUnacceptableId,
        SuccessfullyProcessedScanFront,
        SuccessfullyProcessedScanBack,
        SuccessfullyProcessedContinue,
    }

    /** The button shown under the camera preview. */
    enum class BottomButton {
        /**
         * RETRY and CANCEL are chosen by failed(); ManualCapture is set by TakePhotoManually.
         */
        RETRY,
        CANCEL,
        ManualCapture,
    }

    /** The document the guideline frame is drawn for, and whether it is drawn upright. */
    data class CaptureFrameSpec(
        val documentType: DocumentType,
        val vertical: Boolean,
    ) {
        companion object {
            /**
             * Only wraps the constructor.
             */
            fun from(documentType: DocumentType, vertical: Boolean) = CaptureFrameSpec(documentType, vertical)
        }
    }

    /** The captured document while it is analysed and uploaded. */
    data class AnalyzingDocumentModel(
        val bitmap: ImageBitmap?,
        val isAnalyzing: Boolean,
        val progress: Float? = null,
        val cursorCounter: Float = 1.0f,
    )

    /** What went wrong, and whether the user may try again. */
    data class InfoModel(
        val incodeException: IncodeException,
        val canRetry: Boolean,
        val uploadAttemptsRemaining: Int,
        val country: CountryEntry? = null,
    ) {
        /** Nothing more can be done on this screen: the scan ends with the error. */
        val isTerminalError: Boolean get() = !canRetry || uploadAttemptsRemaining <= 0
    }

    companion object {
        /**
         * Starts at PreInit with every flag off and no models; the defaults give a front ID drawn
         * horizontally.
         */
        fun default(documentType: DocumentType = DocumentType.FRONT_ID, vertical: Boolean = false) = CaptureUiState(
            descriptor = Descriptor.PreInit,
            captureFrameSpec = CaptureFrameSpec.from(documentType, vertical),
        )

        // A step that shows the live camera again clears what the previous step put over it.
        private fun CaptureUiState.live(descriptor: Descriptor) = copy(
            descriptor = descriptor,
            showCameraPreview = true,
            showLoader = false,
            showFlash = false,
            analysisPaused = false,
            shooterCounterValue = null,
            analyzingDocumentModel = null,
            infoModel = null,
        )

        /**
         * Only turns the loader on; the camera preview and the other flags keep their previous
         * values.
         */
        fun Loading(state: CaptureUiState) = state.copy(descriptor = Descriptor.Loading, showLoader = true)

        /**
         * Hides the preview but keeps the loader, bottom button and models as they were.
         */
        fun PreInit(state: CaptureUiState) = state.copy(descriptor = Descriptor.PreInit, showCameraPreview = false)

        /**
         * After live() resets the overlays, the bottom button is also cleared, so a manual capture
         * button from an earlier step disappears.
         */
        fun Init(state: CaptureUiState) = state.live(Descriptor.Init).copy(bottomButton = null)

        /**
         * Same as Init, but with a new frame, for example after the document side or orientation
         * changes.
         */
        fun Init(state: CaptureUiState, captureFrameSpec: CaptureFrameSpec) =
            Init(state).copy(captureFrameSpec = captureFrameSpec)

        /**
         * Only opens the dialog; the bottom button is left as it was.
         */
        fun HelpScreen(state: CaptureUiState, showManualCaptureButton: Boolean) = state.copy(
            descriptor = Descriptor.HelpScreen,
            showHelpDialog = true,
            showHelpManualCaptureButton = showManualCaptureButton,
        )

        /**
         * Overwrites the bottom button with the caller's value, including null, so the caller must
         * pass the button the screen should show.
         */
        fun CloseHelpScreen(state: CaptureUiState, bottomButton: BottomButton?) = state.copy(
            descriptor = Descriptor.CloseHelpScreen,
            showHelpDialog = false,
            bottomButton = bottomButton,
        )

        /**
         * Replaces only the document type; the vertical flag is kept.
         */
        fun ChangeDocumentType(state: CaptureUiState, documentType: DocumentType) = state.copy(
            descriptor = Descriptor.ChangeDocumentType,
            captureFrameSpec = state.captureFrameSpec.copy(documentType = documentType),
        )

        fun ShowTheBackOfYourId(state: CaptureUiState) = state.live(Descriptor.ShowTheBackOfYourId)

        /**
         * Returns to the live camera with the manual capture button shown.
         */
        fun TakePhotoManually(state: CaptureUiState) =
            state.live(Descriptor.TakePhotoManually).copy(bottomButton = BottomButton.ManualCapture)

        /**
         * Pauses analysis and removes the button while the manual shot is taken; the preview stays
         * on.
         */
        fun TakingPhotoManually(state: CaptureUiState) =
            state.copy(descriptor = Descriptor.TakingPhotoManually, analysisPaused = true, bottomButton = null)

        fun TakingPhotoManuallyCompleted(state: CaptureUiState) =
            state.copy(descriptor = Descriptor.TakingPhotoManuallyCompleted, analysisPaused = true)

        /**
         * Countdown value as a float: TakingPhoto(state) gives shooterCounterValue 3.0f, and
         * TakingPhoto(state, 1) gives 1.0f. It does not go through live(), so the other flags
         * carry over.
         */
        fun TakingPhoto(state: CaptureUiState, index: Int = SHOOTER_COUNTER_START) =
            state.copy(descriptor = Descriptor.TakingPhoto, shooterCounterValue = index.toFloat())

        /**
         * Clears the countdown when the flash shows, so only one of the two overlays is set.
         */
        fun TakingPhotoFlash(state: CaptureUiState) =
            state.copy(descriptor = Descriptor.TakingPhotoFlash, showFlash = true, shooterCounterValue = null)

        /**
         * live() does not touch fillTheFrameTooFar, so the flag keeps its last value through other
         * steps until the next ErrorFillTheFrame sets it.
         */
        fun ErrorFillTheFrame(state: CaptureUiState, tooFar: Boolean) =
            state.live(Descriptor.FeedbackFillTheFrame).copy(fillTheFrameTooFar = tooFar)

        /**
         * Like the other feedback steps below, live() clears any error info or analysis overlay
         * left from a previous step.
         */
        fun ErrorMisalignedId(state: CaptureUiState) = state.live(Descriptor.FeedbackMisalignedId)

        fun ErrorBlurryId(state: CaptureUiState) = state.live(Descriptor.FeedbackBlurryId)

        fun ErrorTooDark(state: CaptureUiState) = state.live(Descriptor.FeedbackTooDark)

        fun ErrorGlareId(state: CaptureUiState) = state.live(Descriptor.FeedbackGlareId)

        fun ErrorWrongIdSideFront(state: CaptureUiState) = state.live(Descriptor.FeedbackWrongIdSideFront)

        fun ErrorWrongIdSideBack(state: CaptureUiState) = state.live(Descriptor.FeedbackWrongIdSideBack)

        /**
         * Hides the preview, pauses analysis and removes the bottom button; the model's
         * cursorCounter takes its default of 1.0f.
         */
        fun AnalyzingDocument(
            state: CaptureUiState,
            bitmap: ImageBitmap? = null,
            isAnalyzing: Boolean = true,
            progress: Float? = null,
        ) = state.copy(
            descriptor = Descriptor.AnalyzingDocument,
            showCameraPreview = false,
            showFlash = false,
            analysisPaused = true,
            bottomButton = null,
            shooterCounterValue = null,
            analyzingDocumentModel = AnalyzingDocumentModel(bitmap, isAnalyzing, progress),
        )

        /**
         * With the defaults (canRetry true, attempts 1) failed() shows RETRY; passing attempts 0
         * gives CANCEL.
         */
        fun Error(state: CaptureUiState, exception: IncodeException, canRetry: Boolean = true, attempts: Int = 1) =
            state.failed(Descriptor.ErrorThereWasAProblem, InfoModel(exception, canRetry, attempts))

        /**
         * Same as Error, but the country the scanned document belongs to travels in the InfoModel.
         */
        fun ErrorUnacceptableId(
            state: CaptureUiState,
            exception: IncodeException,
            country: CountryEntry?,
            canRetry: Boolean,
            attempts: Int,
        ) = state.failed(Descriptor.ErrorUnacceptableId, InfoModel(exception, canRetry, attempts, country))

        /**
         * The bottom button follows InfoModel.isTerminalError: canRetry true with 2 attempts gives
         * RETRY, canRetry false gives CANCEL, and canRetry true with 0 attempts gives CANCEL. The
         * camera preview flag is left unchanged.
         */
        private fun CaptureUiState.failed(descriptor: Descriptor, info: InfoModel) = copy(
            descriptor = descriptor,
            showLoader = false,
            analysisPaused = true,
            infoModel = info,
            bottomButton = if (info.isTerminalError) BottomButton.CANCEL else BottomButton.RETRY,
        )

        /**
         * Like the two success steps below, this pauses analysis and clears any error info; other
         * overlays carry over.
         */
        fun SuccessfullyProcessedScanFront(state: CaptureUiState) =
            state.copy(descriptor = Descriptor.SuccessfullyProcessedScanFront, analysisPaused = true, infoModel = null)

        fun SuccessfullyProcessedScanBack(state: CaptureUiState) =
            state.copy(descriptor = Descriptor.SuccessfullyProcessedScanBack, analysisPaused = true, infoModel = null)

        fun SuccessfullyProcessedContinue(state: CaptureUiState) =
            state.copy(descriptor = Descriptor.SuccessfullyProcessedContinue, analysisPaused = true, infoModel = null)

        // The same steps as receivers, for chains written inside with(CaptureUiState).
        @JvmName("helpScreenFrom")
        fun CaptureUiState.HelpScreen() = HelpScreen(this, true)
        /**
         * JvmName keeps this from compiling to the same JVM signature as TakePhotoManually(state);
         * the other receiver forms follow the same pattern.
         */
        @JvmName("takePhotoManuallyFrom")
        fun CaptureUiState.TakePhotoManually() = TakePhotoManually(this)
        @JvmName("errorFillTheFrameFrom")
        fun CaptureUiState.ErrorFillTheFrame(tooFar: Boolean) = ErrorFillTheFrame(this, tooFar)
        @JvmName("errorMisalignedIdFrom")
        fun CaptureUiState.ErrorMisalignedId() = ErrorMisalignedId(this)
        @JvmName("errorBlurryIdFrom")
        fun CaptureUiState.ErrorBlurryId() = ErrorBlurryId(this)
        @JvmName("errorGlareIdFrom")
        fun CaptureUiState.ErrorGlareId() = ErrorGlareId(this)
        /**
         * Defaults the countdown to the same starting value as the state-argument form.
         */
        @JvmName("takingPhotoFrom")
        fun CaptureUiState.TakingPhoto(index: Int = SHOOTER_COUNTER_START) = TakingPhoto(this, index)
        @JvmName("takingPhotoFlashFrom")
        fun CaptureUiState.TakingPhotoFlash() = TakingPhotoFlash(this)
        @JvmName("showTheBackOfYourIdFrom")
        fun CaptureUiState.ShowTheBackOfYourId() = ShowTheBackOfYourId(this)
        /**
         * animate becomes isAnalyzing, and progress stays null.
         */
        @JvmName("analyzingDocumentFrom")
        fun CaptureUiState.AnalyzingDocument(croppedDocumentBitmap: ImageBitmap? = null, animate: Boolean = true) =
            AnalyzingDocument(this, croppedDocumentBitmap, animate)
        @JvmName("changeDocumentTypeFrom")
        fun CaptureUiState.ChangeDocumentType(documentType: DocumentType) = ChangeDocumentType(this, documentType)
        /**
         * This form always passes canRetry true, so only attempts can turn the button to CANCEL.
         */
        @JvmName("errorFrom")
        fun CaptureUiState.Error(exception: IncodeException, attempts: Int = 1) =
            Error(this, exception, true, attempts)
        /** The preview's form: the analyzing step's animation ends with the error, so its arguments are not kept. */
        @JvmName("errorUnacceptableIdFrom")
        fun CaptureUiState.ErrorUnacceptableId(
            exception: IncodeException,
            animationProgress: Float?,
            animate: Boolean,
            attempts: Int,
        ) = ErrorUnacceptableId(this, exception, null, true, attempts)
        /**
         * Forwards unchanged to the state-argument builder.
         */
        @JvmName("successfullyProcessedContinueFrom")
        fun CaptureUiState.SuccessfullyProcessedContinue() = SuccessfullyProcessedContinue(this)

        /**
         * Default first countdown value for TakingPhoto.
         */
        private const val SHOOTER_COUNTER_START = 3
    }
}
