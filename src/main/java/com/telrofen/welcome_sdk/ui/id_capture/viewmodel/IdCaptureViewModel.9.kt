package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.graphics.Bitmap
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.recogkitandroid.ImageProcessingKit
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IdCaptureViewModel(
    internal val camera: IncodeCamera<DocumentAnalysisEvent>,
    internal val idType: IdScan.IdType,
    private val activityActionsHandler: ActivityActionsHandler,
    val captureResultHolder: CaptureResultHolder,
    private val autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler,
) : BaseViewModel() {

    /**
     * Written from pauseAnalyzing and from the coroutine in continueAnalyzing; volatile so a write
     * is seen by readers on other threads.
     */
    @Volatile
    private var pauseAnalysis = false

    var documentType: DocumentType? = null
        private set

    /**
     * Applies the camera tweaks, analyses the next captured frame and, when a reset is given,
     * restores the camera settings and waits for [delay] milliseconds.
     */
    private suspend fun <R> tweakCameraSettingsAndAnalyseCapture(
        tweakCameraSettings: (IncodeCamera<*>) -> Unit,
        analyzeCapture: suspend (Bitmap) -> R,
        resetCameraSettings: ((IncodeCamera<*>) -> Unit)? = null,
        delay: Long,
    ): R {
        tweakCameraSettings.invoke(camera)
        val capture = camera.frameAnalyzerWrapper.singleNextCapture()
        val result = analyzeCapture(capture)
        // The wait runs only after a reset; without a reset the result returns immediately.
        if (resetCameraSettings != null) {
            resetCameraSettings.invoke(camera)
            delay(delay)
        }
        return result
    }

    private fun centerBrightnessLevel(bitmap: Bitmap): Float =
        ImageProcessingKit.getCenterBrightnessLevel(bitmap)

    private fun isCaptureNeeded(analysisEvent: DocumentAnalysisEvent): Boolean {
        val isClassified =
            analysisEvent.isClassified
        // Prefers the manual result; throws if neither a manual nor an auto result is stored.
        val previousResult = captureResultHolder.manualCaptureResult
            ?: captureResultHolder.autoCaptureResult!!
        val wasPreviousResultClassified = previousResult.isClassified
        Timber.d(
            "CDFINZC $isClassified " +
                "CDFIRC $wasPreviousResultClassified."
        )
        // Manual capture needs another frame unless both this event and the previous result are
        // classified; auto capture needs one only when this event is unclassified.
        if (captureResultHolder.isManualCapture) {
            if (!isClassified) {
                return true
            }
            if (!wasPreviousResultClassified) {
                return true
            }
            return false
        } else {
            return !isClassified
        }
    }

    fun pauseAnalyzing() {
        pauseAnalysis = true
        autoCaptureTimeoutHandler.pauseTimersIfActive()
    }

    fun continueAnalyzing() {
        autoCaptureTimeoutHandler.resumeTimersIfActive()

        viewModelScope.launch {
            // A pending upload error takes priority; it is cleared first so the next call does not
            // retake again.
            if (lastUploadException != null) {
                lastUploadException = null
                handleRetakeScanClick()
            } else if (captureResultHolder.captureInfo() != null) {
                // A null type moves to FRONT_ID, as BACK_ID does.
                documentType =
                    if (documentType == DocumentType.FRONT_ID) DocumentType.BACK_ID else DocumentType.FRONT_ID
                proceedWithNextSideCapture()
            } else {
                // Only this branch resumes analysis; the others leave it paused.
                pauseAnalysis = false
            }
        }
    }

    fun cleanup() {
        camera.unbindAll()
        // Once cancelled, later continueAnalyzing calls launch nothing.
        viewModelScope.cancel()
    }

    companion object
}
