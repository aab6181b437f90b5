/*
 * Runs a front-camera selfie capture. start opens the camera and waits for its first Initialized
 * or Error state. On Error it reports a configuration failure. On Initialized it launches
 * coroutines that restart an auto-capture timer, track capture candidates and, on
 * FaceScanSucceeded, pause analysis and upload. Analyzer events go through faceAnalyzerEvents,
 * which gates every event on isManualCapture and the analyzer's isProcessingEnabled flag, so
 * pauseAnalyzing and switchToManualCapture silence all those collectors at once. Upload failures
 * go to handleError, which decides between a retryable error state and ending the module.
 * Extension functions add camera focusing and a best-candidate-until-timeout capture path.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import android.os.Process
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
import com.telrofen.welcome_sdk.ui.selfie_scan.non_ui.SelfieScanRealtimeFeedback
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The default timeout handler takes its duration from the repository; when it expires,
 * startOrRestartAutoCaptureTimeout's callback moves the screen to manual capture.
 */
internal class SelfieScanViewModel(
    internal val selfieScanRepository: SelfieScanRepository,
    internal val incodeCamera: IncodeCamera<FaceAnalysisEvent>,
    val cameraPreviewParams: CameraPreviewParams,
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    activityActionsHandler: ActivityActionsHandler? = null,
    private val autoCaptureTimeoutHandler: SelfieAutoCaptureTimeoutHandler =
        SelfieAutoCaptureTimeoutHandler(
            autoCaptureTimeout = selfieScanRepository.getAutoCaptureTimeout(),
        )
) : BaseViewModel<SelfieScanUiState>(
    initialState = SelfieScanUiState.Default(),
    module = selfieScanRepository.selfieScan,
    activityActionsHandler = activityActionsHandler
)
{
    /**
     * Only IncodeException failures from the upload and manual-capture coroutines reach
     * handleError; any other throwable reaching this handler leaves the UI state unchanged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IncodeException) handleError(throwable)
    }

    /**
     * Set to true when there is no frame analyzer or when the auto-capture timer fires; the
     * private setter and the class body never set it back to false, so manual mode lasts for the
     * rest of the view model.
     */
    var isManualCapture = false
        private set

    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)

        // Camera readiness is reported asynchronously through cameraState, which the coroutine
        // below waits on.
        incodeCamera.startCamera(
            IncodeCamera.Config(
                cameraSelector = IncodeCameraSelector(IncodeCameraSelector.Facing.FRONT),
                previewResolutionSelector = IncodeCameraConfigurator.selfiePreviewResolutionSelector(),
                analysisResolutionSelector = IncodeCameraConfigurator.selfieAnalysisResolutionSelector()
            )
        )

        // Test mode publishes a dummy result after 2000 ms and closes the screen; the normal
        // camera setup below still runs alongside it.
        if (selfieScanRepository.shouldPublishDummyResultInTestMode()) viewModelScope.launch {
            delay(2000)
            selfieScanRepository.publishDummyResult()
            optionallyCloseScreen()
        }

        viewModelScope.launch(dispatcherIo) {

            // filter plus first suspends until the first Initialized or Error state and then stops
            // collecting, so later camera state changes are not handled by this coroutine.
            when (val state = incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first()) {
                is IncodeCameraState.Initialized -> {
                    // without a frame analyzer there is no auto-capture
                    if (incodeCamera.frameAnalyzerWrapper.frameAnalyzer == null) {
                        isManualCapture = true
                    }

                    // The observers are launched before setInitialUiStateAndStartAnalyzingIfNeeded
                    // turns processing on.
                    observeAbortEvents()
                    observeSuccessfulCaptureEvents()
                    setInitialUiStateAndStartAnalyzingIfNeeded()
                }

                is IncodeCameraState.Error -> {
                    // CameraConfigurationException is one of the no-fallback errors in
                    // handleError, so outside non-UI mode the module is completed and the screen
                    // closed.
                    handleError(IncodeException.CameraConfigurationException(state.exception))
                }

                else -> {}
            }
        }
    }

    /**
     * Each call restarts the timer against the raw analysisEvents, not the gated
     * faceAnalyzerEvents. The timer is restarted once at startup, on every capture candidate, and
     * on the first candidate in handleEvent.
     */
    internal fun startOrRestartAutoCaptureTimeout() {
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            incodeCamera.analysisEvents,
            viewModelScope
        ) {
            switchToManualCapture()
        }
    }

    /**
     * The 1500 ms delay keeps the success state on screen before the module completes and the
     * screen may close.
     */
    private fun proceedOnSuccess() {
        viewModelScope.launch {
            delay(1500)
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    /**
     * This is also the retake path. In manual mode it only shows the manual-capture UI; otherwise
     * it shows alignment feedback and re-enables processing and the timers.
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

    /**
     * Maps ExposureIssue to TooDark feedback and LightingIssue to LowImageQuality feedback. It
     * collects on viewModelScope's default dispatcher, unlike the IO-based collectors below.
     */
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
                        is FaceAnalysisEvent.ExposureIssue ->
                            updateUiState { state -> SelfieScanUiState.Feedback(state, SelfieScanRealtimeFeedback.TooDark) }
                        is FaceAnalysisEvent.LightingIssue ->
                            updateUiState { state -> SelfieScanUiState.Feedback(state, SelfieScanRealtimeFeedback.LowImageQuality) }
                        else -> {}
                    }
                }
        }
    }

    /**
     * Three coroutines subscribe to faceAnalyzerEvents separately, and each receives the same
     * gated events. One restarts the timer per candidate, one feeds a candidate holder, and one
     * reacts to FaceScanSucceeded.
     */
    private fun observeSuccessfulCaptureEvents() {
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
                    // DEBUG is a companion constant set to false, so this pause-and-preview branch
                    // runs only when that flag is changed.
                    if (DEBUG) {
                        pauseAnalyzing()
                        debug(selfieCandidateCapture)
                    }
                }
        }

        viewModelScope.launch(dispatcherIo) {
            faceAnalyzerEvents()
                .filterIsInstance<FaceAnalysisEvent.FaceScanSucceeded>()
                .collect {
                    // Cancelling the candidate job first stops debug previews from resuming
                    // analysis after the scan has already succeeded.
                    candidateCapture.cancel()
                    pauseAnalyzing()
                    prepareForUpload()
                    conditionallyUpload()
                }
        }
    }

    /**
     * drop(1) skips the first value each new collector receives. The filter is evaluated per event
     * at emission time, so later flag changes affect collectors that are already running.
     */
    internal fun faceAnalyzerEvents(): Flow<FaceAnalysisEvent> =
        incodeCamera.analysisEvents
            .drop(1)
            .filter { shouldProcessAnalyzerEvents() }

    /**
     * Both conditions must hold. For example, after onResume re-enables processing in manual mode,
     * this still returns false because isManualCapture is true.
     */
    private fun shouldProcessAnalyzerEvents(): Boolean =
        !isManualCapture && incodeCamera.frameAnalyzerWrapper.isProcessingEnabled


    /**
     * Shows the last candidate's bitmap, if one exists, for 2 seconds and then resumes processing
     * and the timers without uploading anything.
     */
    internal suspend fun debug(selfieCandidateCapture: SelfieCandidateCaptureHolder) {
        selfieCandidateCapture.dumpConditionally()
        selfieCandidateCapture.lastCandidate?.bitmap?.let {
            updateUiState(FeedbackDebugMapper(it))
        }
        delay(2.seconds)
        continueAnalyzing()
    }

    fun prepareForUpload() {
        updateUiState(ProcessingMapper)
    }

    /**
     * The preview is hidden before the network call. If addFace throws an IncodeException,
     * handleError may show it again in the retryable case. In non-UI mode the success state is
     * set, but the module is not completed here.
     */
    fun startUpload() {
        hideCameraPreview()
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            selfieScanRepository.addFace()
            updateUiState { it.withSuccess() }
            if (!isNonUiMode) proceedOnSuccess()
        }
    }

    /**
     * Takes one frame from the analyzer wrapper and stores it as the capture candidate, then
     * follows the same processing-and-upload path as an automatic capture.
     */
    fun triggerManualCapture() {
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            val frame = incodeCamera.frameAnalyzerWrapper.singleNextCapture()
            selfieScanRepository.storeCaptureCandidate(frame)
            prepareForUpload()
            conditionallyUpload()
        }
    }

    /**
     * Setting the flag first makes faceAnalyzerEvents drop all further events. Pausing also stops
     * the auto-capture timers before the retry UI appears.
     */
    fun switchToManualCapture() {
        isManualCapture = true
        pauseAnalyzing()
        updateUiState(RetryManualCaptureMapper)
    }

    /**
     * When retries remain, the capture restarts through retakePhoto. Otherwise the module is
     * completed with whatever result the repository holds.
     */
    fun proceedOnError() {
        if (selfieScanRepository.canRetry()) {
            retakePhoto()
        } else {
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    /**
     * isManualCapture is not reset here, so a retake after a switch to manual capture stays in
     * manual mode.
     */
    fun retakePhoto() {
        setInitialUiStateAndStartAnalyzingIfNeeded()
    }

    /**
     * Writes the processing flag on the shared analyzer wrapper, which every faceAnalyzerEvents
     * collector reads, and resumes the timers paused by pauseAnalyzing.
     */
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
     * In non-UI mode the candidate is only stored and the processing state set; no upload starts.
     */
    internal fun conditionallyUpload() {
        if (!isNonUiMode) {
            startUpload()
        }
    }

    /**
     * CaptureRetryAttemptsExceeded and the four environment, configuration, permission and unknown
     * errors are final: they get a non-retryable state and a module result, and outside non-UI
     * mode, except for retry exhaustion, the module completes. Any other IncodeException shows a
     * retryable error with the preview visible again.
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
        if (!isNonUiMode && !retryAttemptsExceeded) {
            selfieScanRepository.completeModule()
            optionallyCloseScreen()
        }
    }

    private fun updateErrorState(
        error: IncodeException,
        noFallbackToManualCapture: Boolean,
    ) {
        // The retry flag is the inverse of the no-fallback decision, so ErrorMapper gets canRetry
        // = true only for fallback errors.
        updateUiState(ErrorMapper(error, this, canRetry = !noFallbackToManualCapture))
    }

    override fun onPause() {
        super.onPause()
        pauseAnalyzing()
    }

    override fun onResume() {
        super.onResume()
        continueAnalyzing()
    }

    fun showCameraPreview() = incodeCamera.show()

    fun hideCameraPreview() = incodeCamera.hide()

    /**
     * After the scope is cancelled, later launches on viewModelScope do not run, so this view
     * model cannot restart a capture.
     */
    fun cleanup() {
        incodeCamera.unbindAll()
        viewModelScope.cancel()
    }


    /**
     * Flow operator that passes analyzer events on only while the view model processes them.
     */
    private class ShouldProcessFilterFlow(
        private val source: Flow<FaceAnalysisEvent>,
        private val viewModel: SelfieScanViewModel
    ) : Flow<FaceAnalysisEvent> {
        /**
         * Wraps each downstream collector, so the same shouldProcessAnalyzerEvents test that
         * faceAnalyzerEvents uses is applied per emitted value.
         */
        override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>) {
            source.collect(ShouldProcessFilterCollector(collector, viewModel))
        }

        // Emits an event to the wrapped collector only while analyzer events are processed
        private class ShouldProcessFilterCollector(
            private val collector: FlowCollector<FaceAnalysisEvent>,
            private val viewModel: SelfieScanViewModel
        ) : FlowCollector<FaceAnalysisEvent> {

            override suspend fun emit(value: FaceAnalysisEvent) {
                if (viewModel.shouldProcessAnalyzerEvents()) collector.emit(value)
            }

            companion object {
                var threadIdCallCount = 0

                // Returns the cached thread id, refreshed from Process.myTid() once every 6398269 calls
                @Suppress("CyclomaticComplexMethod", "KotlinConstantConditions")
                fun getCurrentThreadId(): Int {
                    // Int.hashCode() returns the value itself, so the test uses the count before
                    // the increment. The first call sees 0, which leaves remainder 0 and fetches
                    // Process.myTid(); later calls return the cached value until the remainder is
                    // 0 again.
                    if (threadIdCallCount++.hashCode().rem(6398269) != 0) {
                        return cachedThreadId
                    } else {
                        cachedThreadId = Process.myTid()
                        return cachedThreadId
                    }
                }

                var cachedThreadId = 0
            }
        }
    }

    /**
     * Flow operator that ensures only analysis abort state events are emitted.
     * This filter allows only the events that signal analysis termination to propagate.
     */
    private class AbortEventFilterFlow(
        private val source: Flow<FaceAnalysisEvent>
    ) : Flow<FaceAnalysisEvent> {
        override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>) {
            source.collect { event ->
                if (event is FaceAnalysisEvent.AnalysisAbortEvent) collector.emit(event)
            }
        }
    }

    /**
     * Flow operator that drops NotInitialized camera states and passes on all others.
     */
    private class NotInitializedFilterFlow(
        private val source: Flow<IncodeCameraState>
    ) : Flow<IncodeCameraState> {
        override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
            source.collect { state ->
                if (state !is IncodeCameraState.NotInitialized) collector.emit(state)
            }
        }
    }

    /**
     * emit suspends for the whole feedback delay, so a producer that does not buffer is held back
     * and each feedback message stays visible for 1500 ms.
     */
    private class EventFeedbackCollector(
        private val viewModel: SelfieScanViewModel
    ) : FlowCollector<FaceAnalysisEvent> {

        override suspend fun emit(value: FaceAnalysisEvent) {
            emitFeedback(value)
        }

        /**
         * Updates the UI state with the feedback for the given event and then waits
         * for [FEEDBACK_DISPLAY_DELAY_MS].
         *
         * @param event The face analysis event from the scanner
         */
        suspend fun emitFeedback(event: FaceAnalysisEvent) {
            viewModel.updateUiState(EventToUiStateReducer(event))

            kotlinx.coroutines.delay(FEEDBACK_DISPLAY_DELAY_MS)
        }

        /**
         * Several events share one UI state: FaceNotInConstraint and NoLandmarksDetected both map
         * to FeedbackAlignFace. Unlisted events return the incoming state unchanged.
         */
        private class EventToUiStateReducer(private val event: FaceAnalysisEvent) : (SelfieScanUiState) -> SelfieScanUiState {
            override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
                return when (event) {
                    is FaceAnalysisEvent.NoFaceDetected ->
                        SelfieScanUiState.FeedbackNoFaceDetected(state)
                    is FaceAnalysisEvent.FaceTilted ->
                        SelfieScanUiState.FeedbackFaceTilted(state)
                    is FaceAnalysisEvent.FaceRotated.Left ->
                        SelfieScanUiState.FeedbackFaceRotatedLeft(state)
                    is FaceAnalysisEvent.FaceRotated.Right ->
                        SelfieScanUiState.FeedbackFaceRotatedRight(state)
                    is FaceAnalysisEvent.WrongDistance.TooClose ->
                        SelfieScanUiState.FeedbackTooClose(state)
                    is FaceAnalysisEvent.WrongDistance.TooFar ->
                        SelfieScanUiState.FeedbackTooFar(state)
                    is FaceAnalysisEvent.FaceNotInConstraint ->
                        SelfieScanUiState.FeedbackAlignFace(state)
                    is FaceAnalysisEvent.LensesDetected ->
                        SelfieScanUiState.FeedbackLensesDetected(state)
                    is FaceAnalysisEvent.HeadCoverDetected ->
                        SelfieScanUiState.FeedbackHeadCovered(state)
                    is FaceAnalysisEvent.ClosedEyesDetected ->
                        SelfieScanUiState.FeedbackEyesClosed(state)
                    is FaceAnalysisEvent.LowImageQuality ->
                        SelfieScanUiState.FeedbackLowImageQuality(state)
                    is FaceAnalysisEvent.NoLandmarksDetected ->
                        SelfieScanUiState.FeedbackAlignFace(state)
                    else -> {
                        // Other events leave the state unchanged
                        state
                    }
                }
            }
        }
    }

    /**
     * Ignores the incoming state, so anything carried by the previous state is dropped.
     */
    private object SuccessStateReducer: (SelfieScanUiState) -> SelfieScanUiState {
        override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
            return SelfieScanUiState.Success()
        }
    }

    companion object {
        /**
         * Gates the debug-preview branches both in observeSuccessfulCaptureEvents and in
         * handleEvent.
         */
        internal val DEBUG = false

        /**
         * Delay in milliseconds that lets the UI show a feedback message.
         */
        private const val FEEDBACK_DISPLAY_DELAY_MS = 1500L
    }
}

/**
 * take(1) ends collection after the first gated capture candidate, so this function returns right
 * after asking the repository to hide immediately without a result screen. If no candidate
 * arrives, it suspends until its coroutine is cancelled.
 */
internal suspend fun SelfieScanViewModel.awaitFirstFaceEvent() {
	faceAnalyzerEvents()
		.filter { it is FaceAnalysisEvent.FaceCaptureCandidateGenerated }
		.take(1)
		.collect {
			selfieScanRepository.hideAfterDelay(
				delayTimeMillis = 0,
				skipResultScreen = true
			)
		}
}

/**
 * Collects every camera state until cancelled; only Initialized states trigger any action.
 */
internal suspend fun SelfieScanViewModel.collectCameraState() {
	incodeCamera.cameraState
		.collect { cameraState -> handleCameraState(cameraState) }
}

/**
 * Reduces UI State to Ready
 */
internal object ReadyStateReducer : (SelfieScanUiState) -> SelfieScanUiState {
	/**
	 * The argument is unused; every state becomes a new GetReady.
	 */
	fun toReadyState(uiState: SelfieScanUiState) = SelfieScanUiState.GetReady()

	override fun invoke(uiState: SelfieScanUiState): SelfieScanUiState = toReadyState(uiState)
}

/**
 * Focuses on the centre of the preview, using size / 2f for both coordinates; a size of 600 gives
 * (300f, 300f). The result is only logged, so a failed focus does not change the UI.
 */
internal suspend fun SelfieScanViewModel.handleCameraState(cameraState: IncodeCameraState) {
	if (cameraState is IncodeCameraState.Initialized) {
		Timber.d("Focus requested")
		val success = incodeCamera.focusBlocking(
			cameraPreviewParams.size / 2f,
			cameraPreviewParams.size / 2f
		)

		Timber.d("Focus success: $success")
	}
}

/**
 * Each call uses a fresh holder, so candidates from earlier calls are not compared with new ones.
 */
internal suspend fun SelfieScanViewModel.collectCaptureCandidates(timeoutJob: Job) {
	val candidateCaptureHolder = SelfieCandidateCaptureHolder()
	faceAnalyzerEvents()
		.collect { faceAnalysisEvent -> handleEvent(faceAnalysisEvent, candidateCaptureHolder, timeoutJob) }
}

/**
 * Abort events clear the holder, and events other than capture candidates are ignored. The first
 * candidate is stored and shows the ready state. Later candidates cancel timeoutJob and replace
 * the stored one if better. Once the holder's timeout is reached, the stored candidate is uploaded
 * and the holder reset.
 */
internal suspend fun SelfieScanViewModel.handleEvent(
	faceAnalysisEvent: FaceAnalysisEvent,
	candidateCaptureHolder: SelfieCandidateCaptureHolder,
	timeoutJob: Job,
) {

	// If the analysis was aborted, the holder is reset
	if (faceAnalysisEvent is FaceAnalysisEvent.AnalysisAbortEvent) {
		candidateCaptureHolder.reset()
		return
	}

	// We need only capture candidates
	if (faceAnalysisEvent !is FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
		Timber.d("skip due to $faceAnalysisEvent")
		return
	}

	// Counts every capture candidate, including the first one, for the debug log.
	candidateCaptureHolder.counter++
	Timber.d("${candidateCaptureHolder.counter}  due to $faceAnalysisEvent")

	// This candidate is the first one
	if (candidateCaptureHolder.lastCandidate == null) {
		// The ready state and the restarted auto-capture timer mark the start of a collection
		// round.
		candidateCaptureHolder.apply { updateLastCandidate(faceAnalysisEvent) }
		updateUiState(ReadyStateReducer)
		startOrRestartAutoCaptureTimeout()
		Timber.d("first capture")
		return
	}

	// Candidate is not the first one, stop the pending timeout job
	if (timeoutJob.isActive) timeoutJob.cancel()

	// If the new candidate is better then replace the captured one
	if (candidateCaptureHolder.isBetterCandidate(faceAnalysisEvent)) {
		candidateCaptureHolder.apply { updateLastCandidate(faceAnalysisEvent) }
		Timber.d("update capture")
	}

	// If timeout is exceeded then there is no reason to continue waiting
	if (candidateCaptureHolder.isTimeoutReached()) {
		Timber.d("timeout exceeded")
		val candidate =
			candidateCaptureHolder.lastCandidate ?: return

		// The face capturing has finished
		// Next, need to store and upload the resulting photo
		pauseAnalyzing()

		// The debug path previews the candidate and resumes analysis after 2 seconds without
		// storing it; the normal path stores the candidate and uploads it unless in non-UI mode.
		if (SelfieScanViewModel.DEBUG) {
			debug(candidateCaptureHolder)
		} else {
			selfieScanRepository.storeCaptureCandidate(candidate)

			prepareForUpload()
			conditionallyUpload()
		}

		// After the reset, the next candidate counts as a first one again and restarts the ready
		// state and the timer.
		candidateCaptureHolder.apply { reset() }
	}
}
