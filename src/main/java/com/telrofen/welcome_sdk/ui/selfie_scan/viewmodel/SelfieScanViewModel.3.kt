package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.selfie_scan.SelfieScanRepository
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

internal class SelfieScanViewModel(
    private val selfieScanRepository: SelfieScanRepository,
    private val incodeCamera: IncodeCamera<FaceAnalysisEvent>,
    val cameraPreviewParams: CameraPreviewParams,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    activityActionsHandler: ActivityActionsHandler? = null,
    private val autoCaptureTimeoutHandler: SelfieAutoCaptureTimeoutHandler =
        SelfieAutoCaptureTimeoutHandler(
            autoCaptureTimeoutSeconds = selfieScanRepository.autoCaptureTimeout,
        )
) : BaseViewModel<SelfieScanUiState>(
    initialState = SelfieScanUiState.Default(),
    module = selfieScanRepository.selfieScan,
    activityActionsHandler = activityActionsHandler
)
{
    /**
     * Only IncodeException is routed to handleError; other throwables reach this handler and are
     * not handled here.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IncodeException) handleError(throwable)
    }

    var isManualCapture = false
        private set

    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)

        incodeCamera.startCamera(
            IncodeCamera.Config(
                cameraSelector = IncodeCameraSelector(IncodeCameraSelector.Facing.FRONT),
                previewResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                analysisResolutionSelector = IncodeCameraConfigurator.selfieAnalysisResolutionSelector()
            )
        )

        // In test mode a dummy result is published after 2 s. This runs alongside the camera setup
        // below and does not wait for it.
        if (selfieScanRepository.shouldPublishDummyResultInTestMode()) viewModelScope.launch {
            delay(2000)
            selfieScanRepository.publishDummyResult()
            optionallyCloseScreen()
        }

        viewModelScope.launch(dispatcherIo) {

            // Waits for the first state that is either Initialized or Error. Earlier states are
            // skipped, and later states are not observed here.
            when (val state = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()) {
                is IncodeCameraState.Initialized -> {
                    // without a frame analyzer there is no auto-capture
                    if (incodeCamera.frameAnalyzerWrapper.frameAnalyzer == null) {
                        isManualCapture = true
                    }

                    observeAbortEvents()
                    observeSuccessfulCaptureEvents()
                    setInitialUiStateAndStartAnalyzingIfNeeded()
                }

                is IncodeCameraState.Error -> {
                    handleError(IncodeException.CameraConfigurationException(state.exception))
                }

                else -> {}
            }
        }
    }

    private fun startOrRestartAutoCaptureTimeout() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            incodeCamera.analysisEvents,
            viewModelScope
        ) {
            switchToManualCapture()
        }
    }

    private fun proceedOnSuccess() {
        viewModelScope.launch {
            // The success state stays visible for 1.5 s before the module completes.
            delay(1500)
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    /**
     * Analysis restarts only in auto-capture mode. In manual mode, only the UI state is reset.
     */
    private fun setInitialUiStateAndStartAnalyzingIfNeeded() {
        incodeCamera.show()
        if (isManualCapture) {
            updateUiState(ManualCaptureMapper)
        } else {
            updateUiState(FeedbackAlignMapper)
            continueAnalyzing()
        }
    }

    private fun observeAbortEvents() {
        viewModelScope.launch {
            faceAnalyzerEvents()
                .filter {
                    when (it) {
                        is FaceAnalysisEvent.ExposureIssue,
                        is FaceAnalysisEvent.LightingIssue -> true
                        else -> false
                    }
                }
                .collect {
                    when (it) {
                        is FaceAnalysisEvent.ExposureIssue -> updateUiState { it.toExposureFeedbackState() }
                        is FaceAnalysisEvent.LightingIssue -> updateUiState { it.toLightingFeedbackState() }
                        else -> {}
                    }
                }
        }
    }

    private fun observeSuccessfulCaptureEvents() {
        // The timer starts before any event arrives, and each new candidate restarts it. If no
        // candidate comes before it expires, the screen switches to manual capture.
        startOrRestartAutoCaptureTimeout()

        viewModelScope.launch(dispatcherIo) {
            faceAnalyzerEvents()
                .filterIsInstance<FaceAnalysisEvent.FaceCaptureCandidateGenerated>()
                .collect { startOrRestartAutoCaptureTimeout() }
        }

        val candidateCapture = viewModelScope.launch(dispatcherIo) {
            val selfieCandidateCapture = SelfieCandidateCaptureHolder()
            faceAnalyzerEvents()
                .filterIsInstance<FaceAnalysisEvent.FaceCaptureCandidateGenerated>()
                .collect {
                    selfieCandidateCapture.processResult(it)
                    if (DEBUG) {
                        pauseAnalyzing()
                        debug(selfieCandidateCapture)
                    }
                }
        }

        viewModelScope.launch(dispatcherIo) {
            faceAnalyzerEvents()
                .filterIsInstance<FaceAnalysisEvent.FaceScanSucceeded>()
                .first()
            // Stops the candidate collector before analysis is paused, so no further candidates
            // are processed once a scan has succeeded.
            candidateCapture.cancel()
            pauseAnalyzing()
            prepareForUpload()
            conditionallyUpload()
        }
    }

    /**
     * Each collector skips the first value it receives and then drops every event while in manual
     * capture or while processing is disabled. The check runs per event, so pausing takes effect
     * without re-subscribing.
     */
    private fun faceAnalyzerEvents(): Flow<FaceAnalysisEvent> =
        incodeCamera.analysisEvents
            .drop(1)
            .filter { shouldProcessAnalyzerEvents() }

    private fun shouldProcessAnalyzerEvents(): Boolean =
        !isManualCapture && incodeCamera.frameAnalyzerWrapper.isProcessingEnabled


    private suspend fun debug(selfieCandidateCapture: SelfieCandidateCaptureHolder) {
        selfieCandidateCapture.dumpConditionally()
        selfieCandidateCapture.lastCandidate?.bitmap?.let {
            updateUiState { state -> state.toFeedbackDebugState(it) }
        }
        delay(2.seconds)
        continueAnalyzing()
    }

    fun prepareForUpload() {
        updateUiState(ProcessingMapper)
    }

    fun startUpload() {
        hideCameraPreview()
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            selfieScanRepository.addFace()
            updateUiState { it.withSuccess() }
            if (!isNonUiMode) proceedOnSuccess()
        }
    }

    fun triggerManualCapture() {
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            val frame = incodeCamera.frameAnalyzerWrapper.singleNextCapture()
            selfieScanRepository.storeCaptureCandidate(frame)
            prepareForUpload()
            conditionallyUpload()
        }
    }

    /**
     * Setting the flag makes faceAnalyzerEvents drop all later analyzer events, even if processing
     * is re-enabled.
     */
    fun switchToManualCapture() {
        isManualCapture = true
        pauseAnalyzing()
        updateUiState(RetryManualCaptureMapper)
    }

    fun proceedOnError() {
        if (selfieScanRepository.canRetry()) {
            retakePhoto()
        } else {
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    fun retakePhoto() {
        setInitialUiStateAndStartAnalyzingIfNeeded()
    }

    fun continueAnalyzing() {
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = true
        autoCaptureTimeoutHandler.resumeTimers()
    }

    fun pauseAnalyzing() {
        incodeCamera.frameAnalyzerWrapper.isProcessingEnabled = false
        autoCaptureTimeoutHandler.pauseTimers()
    }

    fun handleContinueClick() {
        selfieScanRepository.completeModule()
        optionallyCloseScreen()
    }

    /**
     * In non-UI mode the upload is not started here, so startUpload must be called from outside.
     */
    private fun conditionallyUpload() {
        if (!isNonUiMode) {
            startUpload()
        }
    }

    /**
     * Errors outside the listed types leave the flow on screen with the preview shown, so the user
     * can fall back to manual capture. Listed types and exceeded retries end it instead.
     */
    private fun handleError(error: IncodeException) {

        val retryAttemptsExceeded = error is IncodeException.CaptureRetryAttemptsExceeded
        val notToFallBackToManualCapture = retryAttemptsExceeded ||
            error is IncodeException.DeviceEnvironmentException ||
            error is IncodeException.CameraConfigurationException ||
            error is IncodeException.PermissionNotGranted ||
            error is IncodeException.UnknownException

        if (!notToFallBackToManualCapture) {
            updateErrorState(error, false)
            showCameraPreview()
            return
        }

        updateErrorState(error, true)
        selfieScanRepository.optionallySetModuleCompleteResultOnError(error)
        // When retry attempts are exceeded, the result is set, but the module is neither completed
        // nor closed here.
        if (!isNonUiMode && !retryAttemptsExceeded) {
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    private fun updateErrorState(
        error: IncodeException,
        noFallbackToManualCapture: Boolean,
    ) {
        updateUiState { it.toErrorState(error, noFallbackToManualCapture) }
    }

    /**
     * Pausing also pauses the auto-capture timer, so time spent in the background does not count
     * toward the timeout.
     */
    override fun onPause() {
        super.onPause()
        pauseAnalyzing()
    }

    /**
     * This re-enables processing even in manual mode, but events stay filtered out there by
     * isManualCapture.
     */
    override fun onResume() {
        super.onResume()
        continueAnalyzing()
    }

    fun showCameraPreview() = incodeCamera.show()

    fun hideCameraPreview() = incodeCamera.hide()

    /**
     * After the scope is cancelled, no later launch in this view model runs.
     */
    fun cleanup() {
        incodeCamera.unbindAll()
        viewModelScope.cancel()
    }

    companion object {
        private val DEBUG = false
    }
}
