package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.Status
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import timber.log.Timber

@Suppress("TooManyFunctions")
@OptIn(ExperimentalCoroutinesApi::class)
internal class IdCaptureViewModel : BaseViewModel() {

    private var isManualCapture = false
    private val commonsHelper = ActivityActionsHandler.getInstance()
    private lateinit var captureResultHolder: CaptureResultHolder

    /**
     * Volatile so a pause set from the lifecycle is seen by the analysis check.
     */
    @Volatile
    private var analysisPaused = false
    private var retryCount = 0
    private var lastError: IncodeException? = null

    lateinit var repository: IdCaptureRepository
    lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    lateinit var idType: IdScan.IdType
    lateinit var frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private suspend fun shouldProcessAnalyzerEvents(): Boolean {
        val containsAutoCaptureResult = captureResultHolder.containsAutoCaptureResult()
        val captureUiIdle = isCaptureUiIdle()
        // Events are handled only while no auto-capture result is held and the UI is not idle.
        return !containsAutoCaptureResult && !captureUiIdle
    }

    private fun isCaptureUiIdle(): Boolean = with(getState().value as CaptureUiState) {
        // Events count as idle when analysis is paused, capture is manual, or any overlay shows or
        // the preview is hidden.
        analysisPaused || !(bottomButton == null && !showHelpDialog && showCameraPreview && !showLoader) || isManualCapture
    }

    /**
     * Runs the zoom and exposure checks of the environment test.
     * Returns 0 when the test is disabled, otherwise the code set by the checks.
     */
    private suspend fun performInjectionDetection(): Int {
        if (!repository.isIdealEnvironmentTestEnabled()) {
            return 0
        }
        val onFrameCallback = frameAnalyzer.onFrameCallback
        // Frame callback is detached so normal analysis skips frames taken during the test. It is
        // put back at the end, after both checks.
        frameAnalyzer.onFrameCallback = null
        val result = Ref.IntRef().apply { element = -1 }
        try {
            if (camera.isZoomSupported) {
                val createBitmapCallback = ZoomTestProcessor(this, result)
                tweakCameraSettingsAndAnalyseCapture(
                    beforeExecution = { zoomCameraToMax(it) },
                    createBitmapCallback::processBitmap,
                    afterExecution = { resetCameraZoom(it) },
                    repository.zoomOperationDelayMs
                )
            } else {
                repository.metadataBuilder.zoomTestStatus = Status.UNCLEAR
            }
        } catch (e: Exception) {
            Timber.d("Error while trying to analyze the environment.")
            result.element = -3 // zoom check failed
            repository.metadataBuilder.zoomTestStatus = Status.UNCLEAR
        }
        try {
            // The exposure check is skipped only when the zoom check left 0. A result of -1 (zoom
            // unsupported) or -3 (zoom error) still runs it.
            if (result.element != 0) {
                if (camera.isExposureCompensationSupported.not()) {
                    repository.metadataBuilder.exposureTestStatus = Status.UNCLEAR
                } else {
                    // Current index is kept so the second capture can restore it afterwards.
                    val curValue = camera.exposureCompensationIndex
                    val calibratedBrightness: Float = tweakCameraSettingsAndAnalyseCapture(
                        beforeExecution = { setMaxExposure(it) },
                        afterCaptureCallback = { getCenterBrightnessLevel(it) },
                        repository.exposureOperationDelayMs
                    )
                    val minExposureBrightness: Float = tweakCameraSettingsAndAnalyseCapture(
                        beforeExecution = { applyMinExposureCompensation(it) },
                        afterCaptureCallback = { getCenterBrightnessLevel(it) },
                        afterExecution = { applyExposure(it, curValue) },
                        repository.exposureOperationDelayMs
                    )
                    // Brightness at max exposure must be at least 1.4 times that at min exposure.
                    // For example, 120 / 100 = 1.2 gives FAIL and code 3, while 150 / 100 = 1.5
                    // gives PASS and code 1. A zero minimum gives Infinity, which passes.
                    if (calibratedBrightness / minExposureBrightness < 1.4f) {
                        repository.metadataBuilder.exposureTestStatus = Status.FAIL
                        result.element = 3
                    } else {
                        repository.metadataBuilder.exposureTestStatus = Status.PASS
                        result.element = 1
                    }
                }
            }
        } catch (e: Exception) {
            Timber.d("Error while trying to analyze the environment (2).")
            repository.metadataBuilder.exposureTestStatus = Status.UNCLEAR
            result.element = 4 // exposure check failed
        }
        frameAnalyzer.onFrameCallback = onFrameCallback
        return result.element
    }

    fun hideCameraPreview() {
        camera.hide()
    }

    private fun showCameraPreview() {
        camera.show()
    }

    override fun onPause() {
        super.onPause()
        pauseAnalyzing()
    }

    override fun onResume() {
        super.onResume()
        continueAnalyzing()
    }

}
