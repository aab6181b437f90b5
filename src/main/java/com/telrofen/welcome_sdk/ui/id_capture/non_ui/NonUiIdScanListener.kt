package com.telrofen.welcome_sdk.ui.id_capture.non_ui

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Rect
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.modules.IdScan
import kotlinx.coroutines.Deferred

/**
 * Callbacks that report ID capture progress to a caller that draws its own UI. Calls arrive in the
 * order the capture UI states are adapted.
 */
interface NonUiIdScanListener {

    fun onLoading()

    fun onIdAttributesChanged(
        isVertical: Boolean,
        idType: IdScan.IdType,
        recommendedGuideline: Rect
    )

    fun onCapturingPhoto()

    /**
     * Frames are not extracted up front. Each lambda starts a new extraction when invoked, and its
     * Deferred resolves to a bitmap copy, or null if extraction failed.
     */
    fun onPhotoCaptured(
        croppedFrame: () -> Deferred<Bitmap?>,
        fullFrame: () -> Deferred<Bitmap?>
    )

    fun onSwitchToManualCapture()

    fun onRealtimeFeedback(idScanRealtimeFeedback: IdScanRealtimeFeedback)

    /**
     * Called only after onUploadingFinished() has been called with no error.
     */
    fun onReadyToProceedWithIdFront()

    fun onReadyToProceedWithIdBack()

    /**
     * Notifies caller that uploading process is in progress. Progress value varies depending on uploading state.
     *
     * @param progress is value between 0.0 and 1.0.
     */
    fun onAnalyzingAndUploadingFrame(progress: Float)

    /**
     * Notifies complete of the id scan process.
     *
     * @param incodeException contains the last error that occurred during id scan process.
     * There is no error information if the id scan process was completed successfully.
     */
    fun onUploadingFinished(incodeException: IncodeException? = null)

    /**
     * Notifies the end of scanning.
     *
     * @param exception contains exception information if the scanning process encountered an error.
     */
    fun onIdScanCompleted(exception: IncodeException? = null)
}
