/*
 * Models each selfie screen state as a subclass that fixes a set of display flags through the
 * sealed base constructor. Most states are built fresh from the defaults, so moving into one
 * clears the flags the previous state had set. Three kinds wrap a previous state instead. Feedback
 * states take over only its dark overlay. ShowSilhouetteDarkOverlay copies its flags except the
 * debug fields and turns the overlay on. FeedbackDebug copies all its flags and adds a message and
 * an image. ErrorModel.map turns an exception and the retry settings into the resources the error
 * view shows.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.state

import android.graphics.Bitmap
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.SelfieScanRealtimeFeedback

/**
 * What the selfie scan screen shows. Each state names its [descriptor]; a feedback state keeps
 * the dark overlay of the state it replaces.
 */
sealed class SelfieScanUiState(
    val descriptor: Descriptor,
    val showCameraPreview: Boolean = true,
    val showCaptureOutline: Boolean = true,
    val showSilhouetteDarkOverlay: Boolean = false,
    val showGetReady: Boolean = false,
    val showProcessing: Boolean = false,
    val showSuccess: Boolean = false,
    val isManualCapture: Boolean = false,
    val realtimeFeedback: SelfieScanRealtimeFeedback? = null,
    val errorModel: ErrorModel? = null,
    val debugMessage: String? = null,
    val debugImage: Bitmap? = null
) {

    /**
     * Lets code tell states apart without type checks. Wrapper states reuse the previous state's
     * descriptor, so ShowSilhouetteDarkOverlay wrapped around GetReady still reports GetReady.
     */
    enum class Descriptor {
        Default,
        GetReady,
        RealtimeFeedback,
        ManualCapture,
        Processing,
        Success,
        Error
    }

    /**
     * Ignores the current state: the result has showSuccess set, the camera preview and outline
     * flags at their defaults of true, and no feedback, error or overlay.
     */
    fun withSuccess(): SelfieScanUiState = Success()

    class Default : SelfieScanUiState(Descriptor.Default)

    /**
     * Sets both the showGetReady flag and the GetReady feedback, so a view that checks either one
     * shows it.
     */
    class GetReady : SelfieScanUiState(
        Descriptor.GetReady,
        showGetReady = true,
        realtimeFeedback = SelfieScanRealtimeFeedback.GetReady
    )

    /** Guidance shown while the camera looks for a face it can take. */
    open class Feedback(previousState: SelfieScanUiState, feedback: SelfieScanRealtimeFeedback) : SelfieScanUiState(
        Descriptor.RealtimeFeedback,
        showSilhouetteDarkOverlay = previousState.showSilhouetteDarkOverlay,
        realtimeFeedback = feedback
    )

    /**
     * Each subclass only picks which feedback to show. For example, FeedbackTooClose built on
     * ShowSilhouetteDarkOverlay keeps the overlay on but resets getReady, processing, success and
     * manual capture to false, and drops any error model.
     */
    class FeedbackNoFaceDetected(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.NoFaceDetected)

    class FeedbackFaceTilted(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.FaceTilted)

    class FeedbackFaceRotatedLeft(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.FaceRotatedLeft)

    class FeedbackFaceRotatedRight(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.FaceRotatedRight)

    class FeedbackTooClose(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.TooClose)

    class FeedbackTooFar(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.TooFar)

    class FeedbackAlignFace(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.AlignFace)

    class FeedbackLensesDetected(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.LensesDetected)

    class FeedbackHeadCovered(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.HeadCovered)

    class FeedbackEyesClosed(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.EyesClosed)

    class FeedbackLowImageQuality(previousState: SelfieScanUiState) :
        Feedback(previousState, SelfieScanRealtimeFeedback.LowImageQuality)

    /** The state before, with the face silhouette darkened. */
    class ShowSilhouetteDarkOverlay(previousState: SelfieScanUiState) : SelfieScanUiState(
        previousState.descriptor,
        showCameraPreview = previousState.showCameraPreview,
        showCaptureOutline = previousState.showCaptureOutline,
        showSilhouetteDarkOverlay = true,
        showGetReady = previousState.showGetReady,
        showProcessing = previousState.showProcessing,
        showSuccess = previousState.showSuccess,
        isManualCapture = previousState.isManualCapture,
        realtimeFeedback = previousState.realtimeFeedback,
        errorModel = previousState.errorModel
    )

    /** The state before, with what the analyzer saw printed over it. */
    class FeedbackDebug(previousState: SelfieScanUiState, feedback: String, bitmap: Bitmap?) : SelfieScanUiState(
        previousState.descriptor,
        showCameraPreview = previousState.showCameraPreview,
        showCaptureOutline = previousState.showCaptureOutline,
        showSilhouetteDarkOverlay = previousState.showSilhouetteDarkOverlay,
        showGetReady = previousState.showGetReady,
        showProcessing = previousState.showProcessing,
        showSuccess = previousState.showSuccess,
        isManualCapture = previousState.isManualCapture,
        realtimeFeedback = previousState.realtimeFeedback,
        errorModel = previousState.errorModel,
        debugMessage = feedback,
        debugImage = bitmap
    )

    /**
     * Keeps the camera preview and outline on. realtimeFeedback falls back to null, so any
     * guidance shown before is cleared.
     */
    class ManualCapture : SelfieScanUiState(Descriptor.ManualCapture, isManualCapture = true)

    /**
     * Keeps showCameraPreview and showCaptureOutline at their default of true and adds only the
     * processing flag.
     */
    class Processing : SelfieScanUiState(Descriptor.Processing, showProcessing = true)

    class Success : SelfieScanUiState(Descriptor.Success, showSuccess = true)

    /**
     * The only state that turns off both the camera preview and the capture outline. Everything
     * the error view needs comes from the error model.
     */
    class Error(errorModel: ErrorModel) : SelfieScanUiState(
        Descriptor.Error,
        showCameraPreview = false,
        showCaptureOutline = false,
        errorModel = errorModel
    )

    /**
     * What the error screen shows for a failed capture.
     */
    class ErrorModel(
        @DrawableRes val iconResId: Int,
        @StringRes val titleResId: Int,
        @StringRes val hintResId: Int?,
        @StringRes val buttonTextResId: Int,
        val attemptsRemaining: Int,
        val showNoAttemptsRemaining: Boolean,
        val isTerminalError: Boolean,
        val incodeException: IncodeException
    ) {
        // The icon is fixed. The title falls back to a generic capture-failed string when the
        // exception has none, and the hint may stay null. showRetryButton alone chooses Continue
        // or Cancel, while canRetry alone sets both the no-attempts flag and the terminal flag.
        // For example, canRetry false with showRetryButton true gives a Continue button on a
        // terminal error that shows no attempts remaining.
        companion object {
            /**
             * An error the user can't retry ends the scan.
             */
            fun map(
                exception: IncodeException,
                attemptsRemaining: Int,
                canRetry: Boolean,
                showRetryButton: Boolean
            ): ErrorModel = ErrorModel(
                iconResId = R.drawable.onboard_sdk_results_status_warn,
                titleResId = exception.titleResId
                    ?: R.string.onboard_sdk_face_scan_failed_feedback_selfie_capture_failed_title,
                hintResId = exception.subtitleResId,
                buttonTextResId = if (showRetryButton) R.string.onboard_sdk_btn_continue else R.string.onboard_sdk_btn_cancel,
                attemptsRemaining = attemptsRemaining,
                showNoAttemptsRemaining = !canRetry,
                isTerminalError = !canRetry,
                incodeException = exception
            )
        }
    }
}
