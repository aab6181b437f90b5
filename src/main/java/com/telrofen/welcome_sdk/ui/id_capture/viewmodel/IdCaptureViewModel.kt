/*
 * Runs the ID capture screen. It starts the back camera and waits for it to report ready. It then
 * asks for audio and screen-recording permission where these are needed, binds a streaming video
 * capturer, and collects document analysis events to move the UI state through automatic capture,
 * manual capture, upload and side changes. Analysis events arrive through documentAnalyzerEvents
 * and are split between two collectors: one handles bounds-detected events, the other handles
 * every other event. Coroutines on the main and IO dispatchers share documentType,
 * isManualCapture, analysisPaused and the CaptureResultHolder. start must run before any of this
 * begins. Every IncodeException ends in handleError, which pauses analysis and shows either a
 * retryable or a final error state.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.TalkBackUtil
import com.telrofen.welcome_sdk.data.local.CountryEntry
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber
import android.Manifest
import android.app.Application
import com.telrofen.welcome_sdk.IncodeWelcomeFlags
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.withContext
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import com.telrofen.welcome_sdk.data.Event
import androidx.compose.ui.graphics.asImageBitmap
import com.telrofen.welcome_sdk.results.IdScanResult
import kotlinx.coroutines.async
import androidx.compose.ui.graphics.ImageBitmap
import com.telrofen.camera.commons.utils.Side
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.map
import com.telrofen.welcome_sdk.results.Status
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.ExperimentalCoroutinesApi
import android.graphics.Bitmap
import com.telrofen.recogkitandroid.ImageProcessingKit
import kotlinx.coroutines.cancel

/**
 * The screen-recording initializer, actions handler and audio permission handler may be null, and
 * each step that uses them is then skipped or falls back to a default. frameAnalyzerWrapper
 * defaults to the camera's own wrapper. The state starts as Loading, wrapping the default capture
 * state.
 */
@Suppress("TooManyFunctions")
class IdCaptureViewModel(
    //injected
    internal val idCaptureRepository: IdCaptureRepository,
    internal val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer? = null,
    internal val selectedIdType: IdScan.IdType,
    private val idScan: IdScan,
    private val commonsHelper: ActivityActionsHandler? = null,
    private val audioPermissionHandler: AudioPermissionHandler? = null,
    internal val analytics: IdCaptureAnalytics,
    internal val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    internal val openTokBinder: OpenTokBinder,
    internal val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: TalkBackUtil,
    private val autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler,
    internal val countryList: List<CountryEntry> = emptyList(),
    internal val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent> = incodeCamera.frameAnalyzerWrapper,
) : BaseViewModel<CaptureUiState>(
    CaptureUiState.Loading(CaptureUiState.default()),
    idScan,
    commonsHelper
) {

    // The pieces this class was put together from name some members differently.
    internal val repository: IdCaptureRepository get() = idCaptureRepository
    internal val camera: IncodeCamera<DocumentAnalysisEvent> get() = incodeCamera
    internal val idType: IdScan.IdType get() = selectedIdType
    private val appUtils: TalkBackUtil get() = talkBackUtil
    private val activityActionsHandler: ActivityActionsHandler? get() = commonsHelper

    /**
     * Set by switchToManualCapture and cleared by resetCaptureState. While it is true,
     * isCaptureUiIdle reports idle, so the analyzer stops processing frames.
     */
    internal var isManualCapture = false

    /**
     * Counts how many times in a row the same different front or passport type was detected while
     * a front or passport was expected. At 3, trackDetectedType switches documentType.
     */
    private var retryCount: Int = 0
    /**
     * When it is non-null, both onResume and continueAnalyzing clear the held result through
     * handleRetakeScanClick instead of continuing to the next side.
     */
    private var lastUploadException: IncodeException? = null

    /**
     * The type that retryCount is counting. A detection of any other type restarts the count.
     */
    private var lastDetectedType: DocumentType? = null
    /**
     * Consecutive frames whose detected side contradicts documentType. The count resets on a
     * matching frame, after the wrong-side warning, and when an auto capture is obtained.
     */
    private var frameCounter = 0
    /**
     * The bounds-detected collector. It is cancelled before a new one is launched, so at most one
     * runs at a time.
     */
    private var analyzerJob: Job? = null

    /**
     * Always the camera's wrapper, even when a different frameAnalyzerWrapper is injected. Both
     * are the same object only with the default argument.
     */
    val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent> = incodeCamera.frameAnalyzerWrapper
    /**
     * The last exception passed to handleError.
     */
    private var lastError: IncodeException? = null

    fun isManualCapture() = isManualCapture

    /**
     * Worked cases: a PASSPORT id type gives PASSPORT. Otherwise, US smart capture starts on the
     * back. Otherwise, scan step BOTH or FRONT starts on the front, and any other step starts on
     * the back. Only this class changes the value: on side switches, on help flows and in
     * trackDetectedType.
     */
    var documentType: DocumentType = when {
        idType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        idCaptureRepository.isUsSmartCaptureEnabled -> DocumentType.BACK_ID
        idScan.scanStep == IdScan.ScanStep.BOTH
            || idScan.scanStep == IdScan.ScanStep.FRONT -> DocumentType.FRONT_ID
        else -> DocumentType.BACK_ID
    }
        private set
    /**
     * Read from the repository once, when the view model is constructed.
     */
    val configs = CaptureUIConfigs(
        idCaptureRepository.showCloseButton(),
        idCaptureRepository.isAgeAssuranceUXEnabled()
    )
    /**
     * Used by the manual-capture and upload coroutines. An IncodeException goes to handleError and
     * shows an error state. Any other throwable is only logged, so the UI stays where it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IncodeException) handleError(throwable) else Timber.e(throwable)
    }

    /**
     * Shows the preview and pauses analysis and its timers before choosing the state. Retry limit
     * exceeded, device environment, camera configuration, permission and unknown exceptions all
     * store the exception as the module result and show a final error. Any other exception shows
     * an error the user can retry from.
     */
    internal fun handleError(e: IncodeException) {
        lastError = e

        showCameraPreview()
        pauseAnalyzing()

        if (e is IncodeException.CaptureRetryAttemptsExceeded ||
            e is IncodeException.DeviceEnvironmentException
        ) {
            idCaptureRepository.setModuleCompleteResult(e)
            reportError(e, unrecoverable = true)
        } else if (e is IncodeException.CameraConfigurationException ||
            e is IncodeException.PermissionNotGranted ||
            e is IncodeException.UnknownException
        ) {
            idCaptureRepository.setModuleCompleteResult(e)
            reportError(e, unrecoverable = true)
        } else {
            reportError(e, unrecoverable = false)
        }
    }

    /**
     * Starts the back camera with the ID-capture preview and analysis resolution selectors. The
     * observers launched below all run in viewModelScope.
     */
    override fun start(lifecycle: Lifecycle) {
        super.start(lifecycle)

        incodeCamera.startCamera(
            IncodeCamera.Config(
                IncodeCameraSelector(IncodeCameraSelector.Facing.BACK),
                IncodeCameraConfigurator.idCapturePreviewResolutionSelector(),
                IncodeCameraConfigurator.idCaptureAnalysisResolutionSelector()
            )
        )
        Timber.d("Current documentType: $documentType")

        // In test mode a dummy result is published after 2 seconds and the screen may close. None
        // of the camera or analysis observers start in this case.
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000L)
                idCaptureRepository.publishDummyResult()
                optionallyCloseScreen()
            }
            return
        }

        // observeCameraState waits for the camera. The other three collectors start at once, but
        // documentAnalyzerEvents gates the events they receive.
        observeCameraState()
        observeBoundsDetected()
        scheduleDelayedCheck()
        observeDocumentAnalysisEvents()
    }

    /**
     * Launched on viewModelScope's default dispatcher, so callers on the IO dispatcher still
     * update the state there. The error state wraps the current state.
     */
    private fun reportError(
        e: IncodeException,
        unrecoverable: Boolean
    ) {
        viewModelScope.launch {
            updateUiState { state ->
                CaptureUiState.Error(state, e, unrecoverable)
            }
        }
    }

    /**
     * Acts only on the first Initialized or Error state. resetCaptureState calls this again, so
     * each new side runs startCaptureStreams again, including the permission checks and the
     * streaming setup.
     */
    private fun observeCameraState() {
        viewModelScope.launch(dispatcherIo) {
            // Waits until the camera is either ready or has failed
            incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first().let {
                    if (it is IncodeCameraState.Initialized) {
                        startCaptureStreams(it)
                    } else if (it is IncodeCameraState.Error) {
                        handleError(IncodeException.CameraConfigurationException(it.exception))
                    }
                }
        }
    }

    /**
     * Runs on the main dispatcher. Any permission failure returns from the block before the frame
     * spec is shown and before the auto-capture timer starts.
     */
    private suspend fun startCaptureStreams(cameraState: IncodeCameraState.Initialized) {
        withContext(Dispatchers.Main) { // prepare camera
            if (shouldEnableAudioWhileStreamingOrRecording()) {
                // If permission is already granted, the block is skipped. With no handler,
                // requestPermission is not called, audioState is null and capture goes on.
                audioPermissionHandler?.takeIf { it.isGranted() } ?: run {
                    audioPermissionHandler?.requestPermission()
                    // Waits for the user's answer to the permission request
                    val audioState = audioPermissionHandler?.state
                        ?.filter { it == AudioPermissionState.GRANTED || it == AudioPermissionState.DENIED }
                        ?.first()
                    // A denial blocks capture only when recording is mandatory. Otherwise capture
                    // goes on without audio.
                    if (audioState == AudioPermissionState.DENIED &&
                        idCaptureRepository.isRecordingMandatory()) {
                        handleError(
                            IncodeException.PermissionNotGranted(
                                "Record audio permission is required for streaming/recording feature",
                                Manifest.permission.RECORD_AUDIO
                            )
                        )
                        return@withContext
                    }
                }
            }
            // Waits for the first non-null status. With no initializer the status is CONTINUE.
            val status = screenRecordingInitializer?.requestPermission(
                idScan.isStreamAudioEnabled
            )?.first { it != null } ?: ScreenRecordingInitializer.PermissionStatus.CONTINUE
            if (status == ScreenRecordingInitializer.PermissionStatus.RECORDING_MANDATORY_PERMISSION_DENIED) {
                handleError(
                    IncodeException.PermissionNotGranted(
                        "Permission is required for screen recording feature.",
                        "SCREEN_CAPTURE",
                    )
                )
                return@withContext
            } else {
                // The session is initialized on the IO dispatcher. For any result other than
                // NOT_INITIALIZED, every analysed frame is also passed to the video capturer
                // through the wrapper's frame callback.
                val result = withContext(dispatcherIo) {
                    openTokBinder.initialize()
                }
                if (result != OpenTokBinder.SessionState.NOT_INITIALIZED) {
                    val cameraXVideoCapturer = CameraXVideoCapturer(
                        cameraState,
                        incodeCamera.config.analyzerFormat
                    )
                    openTokBinder.bindVideoCapturer(
                        cameraXVideoCapturer,
                        idScan.isStreamAudioEnabled,
                    )
                    frameAnalyzerWrapper.onFrameCallback = {
                        cameraXVideoCapturer.captureFrame(it)
                    }
                }
            }
            // With TalkBack on, the pre-init state is held for 2 seconds after the announcement
            // before the capture frame appears.
            if (talkBackUtil.isTalkBackActive()) {
                updateUiState(PreInitStateMapper)
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                delay(2000)
            }
            // Shows the capture frame, then starts the expiry timer, then starts waiting for the
            // first classification to report.
            updateUiState(FrameSpecUpdater(this@IdCaptureViewModel))
            startOrRestartAutoCaptureExpirationTimer()
            sendAnalyticsEventForFirstClassification()
        }
    }

    /**
     * Called after the streams start and again on each automatic retake, so every attempt gets a
     * fresh countdown. When it expires, switchToManualCapture runs.
     */
    private fun startOrRestartAutoCaptureExpirationTimer() {
        val firstFlag = IncodeWelcomeFlags.currentFlag()
        val secondFlag = IncodeWelcomeFlags.currentFlag()
        autoCaptureTimeoutHandler.startAutoCaptureExpirationTimer(
            // The countdown flow is resolved through the shared static call dispatcher
            timerCountdown = dispatch(
                1753770081, -1753770081, IncodeWelcomeFlags.currentFlag(), firstFlag, secondFlag,
                arrayOf<Any?>(this), IncodeWelcomeFlags.currentFlag()
            ) as Flow<DocumentAnalysisEvent>,
            coroutineScope = viewModelScope,
            onAutoCaptureExpired = ::switchToManualCapture
        )
    }

    /**
     * Audio is needed only when stream audio is enabled and recording or streaming is on.
     */
    private fun shouldEnableAudioWhileStreamingOrRecording(): Boolean {
        return idScan.isStreamAudioEnabled &&
                (screenRecordingInitializer?.isRecordingEnabled() == true || openTokBinder.isStreamingEnabled())
    }

    /**
     * Bounds events are not conflated. Each one is handled in order by a new handler that is given
     * this collector's scope.
     */
    private fun observeBoundsDetected() {
        analyzerJob?.cancel()
        analyzerJob = viewModelScope.launch(dispatcherIo) {
            documentAnalyzerEvents()
                .filterIsInstance<DocumentAnalysisEvent.BoundsDetected>()
                .collect { event ->
                    CaptureFrameDetectedHandler(
                        viewModel = this@IdCaptureViewModel,
                        scope = this,
                    ).handleBoundsDetected(event)
                }
        }
    }

    /**
     * All non-bounds events are conflated. While a handler is busy, intermediate events are
     * dropped and only the latest waits. This collector is never cancelled here, so calling the
     * method again would add a second one.
     */
    private fun observeDocumentAnalysisEvents() {
        viewModelScope.launch(dispatcherIo) {
            documentAnalyzerEvents()
                .filter { it !is DocumentAnalysisEvent.BoundsDetected }
                .conflate()
                .collect { event ->
                    AnalysisEventHandler(this@IdCaptureViewModel).emit(event)
                }
        }
    }

    /**
     * Resumes the timers that startFrontIdPrompt paused, then restores the capture state through
     * the mapper.
     */
    private fun onHelpCloseClicked() {
        autoCaptureTimeoutHandler.resumeTimersIfActive()

        viewModelScope.launch {
            updateUiState(CloseHelpScreenMapper(this@IdCaptureViewModel))
        }
    }

    private fun onHelpManualScanClicked() {
        switchToManualCapture()
    }

    /**
     * Always waits 1.5 seconds after an actual orientation change.
     */
    internal suspend fun handleOrientation(isVertical: Boolean) {
        updateOrientation(isVertical, true)
    }

    /**
     * Switches the capture frame orientation and optionally waits 1.5 seconds afterwards.
     */
    private suspend fun updateOrientation(isVertical: Boolean, withDelay: Boolean) {
        Timber.d("Orientation event $isVertical")
        // When the orientation is unchanged, nothing updates and there is no delay. For example, a
        // vertical frame receiving a vertical event returns at once.
        if (state.value.captureFrameSpec.vertical != isVertical) {
            Timber.d("Switching orientation $isVertical")
            updateUiState {
                it.copy(captureFrameSpec = it.captureFrameSpec.copy(vertical = isVertical))
            }
            if (withDelay) {
                delay(1500L)
            }
        }
    }

    /**
     * Both checks run on every event, so both counters advance even on a frame that triggers the
     * wrong-side warning. The result is true if the warning was shown or the document type
     * changed.
     */
    internal fun handleIdTypeExtractedEvent(extracted: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        Timber.d("IdTypeExtracted event - idType:${extracted.idType}, side: ${extracted.side}")
        val isWrongSideHandled = handleDetectedSide(extracted.getDocumentType())
        val isDocumentTypeChanged = trackDetectedType(extracted.getDocumentType())
        if (isWrongSideHandled) {
            return true
        }
        return isDocumentTypeChanged
    }

    /**
     * Example: mismatch, mismatch, mismatch shows the warning on the third frame and resets the
     * count. A matching frame anywhere in between resets the count to 0.
     */
    private fun handleDetectedSide(detectedType: DocumentType): Boolean {

        if (isSideMismatch(detectedType)) {
            frameCounter++
        } else {
            frameCounter = 0
        }

        if (frameCounter == 3) {
            Timber.d("Warn about wrong side, it should be ${documentType.name}")
            updateUiState {
                // The warning names the side that was expected. A PASSPORT never reaches this
                // point, because isSideMismatch is always false for it.
                if (documentType == DocumentType.FRONT_ID) {
                    CaptureUiState.ErrorWrongIdSideFront(it)
                } else {
                    CaptureUiState.ErrorWrongIdSideBack(it)
                }
            }
            frameCounter = 0
            return true
        }
        return false
    }

    /**
     * Each direction is gated by its own IdScan flag. Expecting FRONT_ID and detecting BACK_ID
     * counts only with the back-shown-as-front check enabled. Expecting BACK_ID and detecting
     * FRONT_ID counts only with the front-shown-as-back check enabled.
     */
    private fun isSideMismatch(detectedType: DocumentType): Boolean {

        val wrongBack = if (
            idScan.isEnabledBackShownAsFrontCheck
            && documentType == DocumentType.FRONT_ID
            && detectedType == DocumentType.BACK_ID
        ) true else false


        val wrongFront = if (
            idScan.isEnabledFrontShownAsBackCheck
            && documentType == DocumentType.BACK_ID
            && detectedType == DocumentType.FRONT_ID
        ) true else false

        return wrongBack || wrongFront
    }



    /**
     * Acts only while a front or passport is expected. Example: expecting FRONT_ID, detections of
     * PASSPORT, PASSPORT, PASSPORT switch documentType to PASSPORT on the third and emit
     * ToChangeDocumentType. A back or other detection in between resets the count.
     */
    private fun trackDetectedType(detectedType: DocumentType): Boolean {
        return if (documentType == DocumentType.FRONT_ID || documentType == DocumentType.PASSPORT) {
            when (detectedType) {
                DocumentType.FRONT_ID, DocumentType.PASSPORT -> {

                    if (documentType != detectedType) {

                        // A new candidate type restarts the count at 0, and the increment below
                        // makes it 1.
                        if (lastDetectedType != detectedType) {
                            lastDetectedType = detectedType
                            retryCount = 0
                        }
                        retryCount++

                        if (retryCount >= 3) {
                            documentType = detectedType
                            val newState = ToChangeDocumentType(detectedType)
                            updateUiState(newState)
                            true
                        } else {
                            false
                        }
                    } else {
                        retryCount = 0
                        false
                    }
                }

                else -> {
                    retryCount = 0
                    false
                }
            }

        } else {
            false
        }
    }

    /**
     * Starts a check of the analysed frames and follows it up after a 1.5 second delay.
     */
    private fun scheduleDelayedCheck() {
        var isLastFrameOfCapture = true

        viewModelScope.launch(dispatcherIo) {
            var isCapturableFrameFound = false

            // Waits in a child coroutine for the first capture candidate on the camera's raw event
            // stream, which is not gated. Meanwhile the parent waits 1.5 seconds.
            launch {
                camera.analysisEvents.first { documentEvent -> documentEvent is DocumentAnalysisEvent.CaptureCandidateGenerated }
                isCapturableFrameFound = true
            }

            delay(1500L)

            launch {
                if (isLastFrameOfCapture && isCapturableFrameFound) {
                    isLastFrameOfCapture = false
                }
            }
        }
    }

    /**
     * Every event is passed to analytics first, including events that are not routed. Events not
     * listed here have no other effect. HelpScanClicked behaves like closing the help screen.
     */
    fun onEvent(event: IdCaptureUiEvent) {
        analytics.handleCaptureUiEvent(event)
        when (event) {
            IdCaptureUiEvent.ContinueClicked -> handleContinueClick()
            IdCaptureUiEvent.RetakeScanClicked -> handleRetakeScanClick()
            IdCaptureUiEvent.ScanTheBackClicked -> startBackIdCapture()
            IdCaptureUiEvent.ScanTheFrontClicked -> startFrontIdCapture()
            IdCaptureUiEvent.RetryClicked -> uploadCapturedImages()
            IdCaptureUiEvent.CloseClicked -> quitModule()
            IdCaptureUiEvent.HelpScanClicked -> restartCapture()
            IdCaptureUiEvent.HelpClicked -> startFrontIdPrompt()
            IdCaptureUiEvent.HelpCloseClicked -> onHelpCloseClicked()
            IdCaptureUiEvent.HelpManualScanClicked -> onHelpManualScanClicked()
            IdCaptureUiEvent.ManualCaptureClicked -> requestManualCapture()
            else -> Unit
        }
    }

    @Volatile private var analysisPaused = false

    /**
     * Pauses the auto-capture timers so time spent on the help screen does not count.
     * onHelpCloseClicked resumes them.
     */
    private fun startFrontIdPrompt() {
        autoCaptureTimeoutHandler.pauseTimersIfActive()
        viewModelScope.launch {
            updateUiState(HelpScreenState(this@IdCaptureViewModel))
        }
    }

    private fun uploadCapturedImages() {
        startUpload()
    }

    /**
     * With no actions handler, or no callback on it, nothing happens.
     */
    private fun quitModule() {
        commonsHelper?.moduleQuitAttempt?.invoke()
    }

    /**
     * documentType is set before the reset so the restarted streams capture the front.
     */
    private fun startFrontIdCapture() {
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    private fun restartCapture() {
        onHelpCloseClicked()
    }

    /**
     * The back prompt is shown and documentType is set before the wait. Capture restarts only
     * after the wait.
     */
    private fun startBackIdCapture() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID
            updateUiState(ShowBackOfIdMapper)
            // Give the user time to flip the document before capturing the back side
            delay(3000L)
            proceedWithNextSideCapture()
        }
    }

    /**
     * Clears the manual flag and the held results, then runs the camera-state observer again so
     * the streams and timer restart. Clearing analysisPaused comes last.
     */
    private suspend fun resetCaptureState() {
        isManualCapture = false
        captureResultHolder.clear()
        observeCameraState()
        analysisPaused = false
    }

    /**
     * The timers are cancelled immediately, outside the coroutine. Analytics are recorded only on
     * the first switch, but the manual-capture state is applied on every call. The analytics id
     * type is PASSPORT only when a passport is expected.
     */
    fun switchToManualCapture() {
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        viewModelScope.launch {
            if (!isManualCapture()) {
                isManualCapture = true
                analytics.storeEventValue(
                    if (documentType == DocumentType.BACK_ID) {
                        Event.SWITCH_TO_MANUAL_CAPTURE_BACK_ID.value
                    } else {
                        Event.SWITCH_TO_MANUAL_CAPTURE_FRONT_ID.value
                    }
                )
                analytics.sendSwitchToManualEvent(
                    documentType,
                    idScan.idCategory,
                    if (documentType != DocumentType.PASSPORT) IdScan.IdType.ID else IdScan.IdType.PASSPORT
                )
            }
            updateUiStateToManualCapture()
        }
    }

    // Dispatch entry: args[0] is the view model whose UI state is switched to manual photo taking
    private fun dispatchCaptureStep(vararg args: Any?): Any? {
        val obj: IdCaptureViewModel = args[0] as IdCaptureViewModel
        obj.updateUiState(ToTakePhotoManually)
        return null
    }

    /**
     * Completes the module in the repository before the screen may close.
     */
    fun handleContinueClick() {
        repository.completeModule()
        optionallyCloseScreen()
    }

    /**
     * Clears the held capture. In manual mode the manual-capture state is shown again. In
     * automatic mode analysis is unpaused, the initial state is restored and the expiry timer
     * restarts.
     */
    fun handleRetakeScanClick() {
        viewModelScope.launch {
            captureResultHolder.clear()
            if (isManualCapture()) {
                updateUiStateToManualCapture()
            } else {
                analysisPaused = false
                updateUiState(InitStateMapper)
                startOrRestartAutoCaptureExpirationTimer()
            }
        }
        flipCounter = (flipState + 125) % 128
    }

    /**
     * The taking-photo state is set before the coroutine, so it shows while the next frame is
     * awaited. An IncodeException from the capture reaches handleError through exceptionHandler.
     * In non-UI mode the bitmap is stored but not uploaded.
     */
    private fun requestManualCapture() {
        updateUiState(TakingPhotoManually)
        Timber.d("Manual capture requested for documentType: $documentType")
        viewModelScope.launch(exceptionHandler) {
            val manualCaptureBitmap = frameAnalyzerWrapper.singleNextCapture()
            captureResultHolder.updateManualCapture(manualCaptureBitmap)
            Timber.d("Manual capture obtained for documentType: $documentType")
            updateUiState(TakingPhotoManuallyCompletedMapper)
            //upload the manual capture right away unless running in non-UI mode
            if (isNonUiMode) return@launch
            startUpload()
        }
        flipState = (flipCounter + 85) % 128
    }

    /**
     * Runs on the IO dispatcher with exceptionHandler. In manual mode the manual bitmap goes
     * through the frame analyzer. If the result is not a capture candidate, including the case
     * where the analyzer is null and the result is null, the analyzing screen shows the image as a
     * preview.
     */
    fun startUpload() {
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            val captureRequired = captureResultHolder.getCaptureRequired()
            with(captureResultHolder) {
                if (isManualCapture) {
                    manualCaptureResult =
                        frameAnalyzerWrapper.frameAnalyzer?.processBitmap(captureRequired)
                }
                val isCaptureManualErrorTypeNotRectAndVisibleText =
                    isManualCapture && manualCaptureResult !is DocumentAnalysisEvent.CaptureCandidateGenerated
                val processedCapture = getCaptureRequired(true)
                //shows the analyzing state, with the vertical layout when the auto capture is vertical
                showAnalyzingState(
                    isCaptureManualErrorTypeNotRectAndVisibleText,
                    processedCapture.asImageBitmap(),
                    captureResultHolder.autoCaptureResult?.captureInfo?.isVertical ?: false
                )
            }
            //once capture is done, add last frame log
            frameLogger.addFrameLogAndSendConditionally(
                documentType,
                requireNotNull(captureResultHolder.captureInfo()),
                requireNotNull(captureResultHolder.finalEvent()),
                forceSend = true
            )
            // The upload runs alongside the progress animation. await suspends until storing ends.
            val captureUploadJob = async(dispatcherIo) { CapturedIdStorer(this@IdCaptureViewModel, captureRequired).runStoreCapture(this) }
            // The animation runs until the store job is no longer active, so await returns almost
            // at once afterwards. The preview is shown again only after the result has been
            // handled.
            simulateAnalyzingAnimationProgress(captureUploadJob)
            val scanResult = captureUploadJob.await()
            handleScanResult(scanResult)
            showCameraPreview()
        }
        flipState = (flipCounter + 9) % 128
    }

    /**
     * Frame processing is turned off whenever the capture UI is idle. Analytics see every old and
     * new state pair.
     */
    override fun onUiStateUpdated(oldState: CaptureUiState, newState: CaptureUiState) {
        var processingEnabled = false
        if (!isCaptureUiIdle()) {
            val step = flipCounter + 19
            flipState = step % 128
            if (step % 2 != 0) {
                processingEnabled = true
            }
            flipCounter = (flipState + 87) % 128
        }
        frameAnalyzerWrapper.isProcessingEnabled = processingEnabled
        analytics.trackUIStateUpdateIfNeeded(oldState, newState)
    }

    /**
     * Once the candidate passes the guard, the timers stop, the candidate is offered to the
     * holder, and the side and type counters are updated, before the countdown begins.
     */
    internal suspend fun handleAutoCaptureObtained(captureCandidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        Timber.d("Score check -> initial capture obtained, document candidate: $captureCandidate")
        val typeArgs = arrayOf<Any?>(this, getDocumentType(captureCandidate.captureInfo))
        val typeSeedA = IncodeWelcomeFlags.dispatchSeed()
        val typeSeedB = IncodeWelcomeFlags.dispatchSeed()
        if (!(dispatch(-980921967, 980921968, IncodeWelcomeFlags.dispatchSeed(), typeSeedA, typeSeedB, typeArgs,
                IncodeWelcomeFlags.dispatchSeed()) as Boolean)) return

        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        captureResultHolder.updateAutoCaptureResultConditionally(captureCandidate)

        frameCounter = 0
        trackDetectedType(getDocumentType(captureCandidate.captureInfo))
        val isVertical = captureCandidate.captureInfo.isVertical == true
        // Suspending call routed through the dispatcher with this coroutine's continuation.
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
            val stateArgs = arrayOf<Any?>(this, isVertical, false, continuation)
            val stateSeedA = IncodeWelcomeFlags.dispatchSeed()
            val stateSeedB = IncodeWelcomeFlags.dispatchSeed()
            dispatch(1860258549, -1860258543, IncodeWelcomeFlags.dispatchSeed(), stateSeedA, stateSeedB, stateArgs,
                IncodeWelcomeFlags.dispatchSeed())
        }

        Timber.d("Score check -> look for better captures")
        // For the length of the countdown, later candidates are offered to the holder, so a better
        // frame can replace the first.
        val qualityCheck = viewModelScope.launch(dispatcherIo) {
            camera.analysisEvents
                .filter { it is DocumentAnalysisEvent.CaptureCandidateGenerated }
                .map { it as DocumentAnalysisEvent.CaptureCandidateGenerated }
                .conflate()
                .collect { candidate ->
                    if (candidate !== captureCandidate) {
                        captureResultHolder.updateAutoCaptureResultConditionally(candidate)
                    }
                }
        }

        // Countdown of 3, 2, 1 at 500 ms each, then a 200 ms flash: 1700 ms of extra candidates in
        // total.
        for (i in 3 downTo 1) {
            updateUiState(ToTakingPhoto(i))
            delay(500L)
        }

        updateUiState(ToTakingPhotoFlash)
        delay(200L)
        // Joining ensures the collector has stopped before analysis pauses and the final result is
        // read.
        qualityCheck.cancel()
        qualityCheck.join()

        pauseAnalyzing()
        Timber.d("Score check -> final stage, obtained score: ${captureResultHolder.getAutoCaptureResult()}")

        if (isNonUiMode) return

        startUpload()
    }

    /**
     * Progress rises by 0.05 per loop. Up to about 0.6 each step waits 300 ms. Above that it waits
     * 1000 + progress × 2000 ms, for example 2400 ms at 0.7 and 3000 ms once capped at 1. The job
     * is checked only between delays, so the animation can end up to one delay after storing
     * finishes.
     */
    private suspend fun simulateAnalyzingAnimationProgress(deferredInputResult: Deferred<IdScanResult>) {
        var progress = 0f
        while (deferredInputResult.isActive) {
            progress += 0.05f
            if (progress > 1f) progress = 1f

            updateUiState(UpdateAnalyzingModel(Ref.FloatRef().apply { element = progress }))

            if (progress > 0.6f) {
                val timeRequired = 1000 + (progress * 2000).toLong()
                delay(timeRequired)
            } else {
                delay(300)
            }
        }

        updateUiState(ResetAnalyzingModel)
        delay(300)
    }

    /**
     * Only the image and the preview flag reach the analyzing state. isVertical is only logged.
     */
    private fun showAnalyzingState(
        showAsPreviewImage: Boolean,
        image: ImageBitmap,
        isVertical: Boolean?,
    ) {
        Timber.d("showAnalyzingState called for -> showAsPreviewImage: $showAsPreviewImage, isVertical: $isVertical")
        updateUiState(AnalyzingDocument(image, showAsPreviewImage))
    }

    // Dispatcher entry: args = [viewModel, result].
    private fun dispatchUploadSuccess(args: Array<Any?>): Any? {
        val viewModel = args[0] as IdCaptureViewModel
        val result = args[1] as IdScanResult
        viewModel.handleUploadSuccess(result, null)
        return null
    }

    /**
     * Stops forwarding frames to the streaming capturer and reports the completed upload. A null
     * uploadedSide counts as not BACK.
     */
    private fun handleUploadSuccess(
        result: IdScanResult,
        uploadedSide: Side?,
    ) {
        Timber.d("Updating state on successful upload for documentType: $documentType")
        frameAnalyzer.onFrameCallback = null
        analytics.sendUploadComplete(documentType)

        when {
            // Example: a two-sided ID, scan step BOTH, the front just uploaded and no smart
            // capture leads to the prompt for the back.
            !result.actualIdType.isSingleSided &&
                !result.skipBackIdCapture &&
                documentType != DocumentType.BACK_ID &&
                IdScan.ScanStep.BOTH == idScan.scanStep &&
                uploadedSide != Side.BACK &&
                !repository.isUsSmartCaptureEnabled -> {
                updateUiState(ToSuccessfullyProcessedScanBack)
            }
            documentType == DocumentType.FRONT_ID && uploadedSide == Side.BACK -> {
                updateUiState(ToSuccessfullyProcessedScanFront)
            }
            else -> {
                // In smart capture the back is taken first. With forced front capture the front is
                // requested next. Otherwise the module completes.
                if (repository.isUsSmartCaptureEnabled) {
                    if (documentType == DocumentType.BACK_ID && repository.isForceFrontIdCapture) {
                        updateUiState(ToSuccessfullyProcessedScanFrontSmartCapture)
                    } else {
                        repository.setModuleCompleteResult()
                        updateUiState(ToSuccessfullyProcessedContinueSmartCapture)
                    }
                } else {
                    repository.setModuleCompleteResult()
                    updateUiState(ToSuccessfullyProcessedContinue)
                }
            }
        }
    }

    /**
     * Events are processed only while no automatic result is held and the capture UI is busy.
     */
    internal suspend fun shouldProcessAnalyzerEvents(): Boolean {
        val containsAutoCaptureResult = captureResultHolder.containsAutoCaptureResult()
        val captureUiIdle = isCaptureUiIdle()
        return !containsAutoCaptureResult && !captureUiIdle
    }

    /**
     * Idle means any of these: analysis paused, manual mode, a bottom button showing, the help
     * dialog open, the camera preview hidden, or the loader showing. For example, a visible help
     * dialog alone makes the UI idle.
     */
    private fun isCaptureUiIdle(): Boolean = with(state.value) {
        analysisPaused || !(bottomButton == null && !showHelpDialog && showCameraPreview && !showLoader) || isManualCapture
    }

    /**
     * Runs the zoom and exposure checks of the environment test.
     * Returns 0 when the test is disabled, otherwise the code set by the checks.
     */
    internal suspend fun performInjectionDetection(): Int {
        if (!repository.isIdealEnvironmentTestEnabled()) {
            return 0
        }
        // The streaming frame callback is detached while the camera is changed and restored at the
        // end, so the stream does not receive the zoomed or exposure-shifted frames.
        val onFrameCallback = frameAnalyzer.onFrameCallback
        frameAnalyzer.onFrameCallback = null
        val result = Ref.IntRef().apply { element = -1 }
        try {
            if (camera.isZoomSupported) {
                val createBitmapCallback = ZoomTestProcessor(this, result)
                tweakCameraSettingsAndAnalyseCapture(
                    beforeExecution = { ZoomCameraToMax(it) },
                    createBitmapCallback::processBitmap,
                    afterExecution = { ResetCameraZoom(it) },
                    repository.zoomOperationDelayMs
                )
            } else {
                repository.metadataBuilder.zoomTestStatus = Status.UNCLEAR
            }
        } catch (e: Exception) {
            Timber.d("Error while trying to analyze the environment.")
            // A failed zoom check still lets the exposure check run, because -3 is not 0.
            result.element = -3 // zoom check failed
            repository.metadataBuilder.zoomTestStatus = Status.UNCLEAR
        }
        try {
            // The exposure check is skipped only when the zoom check set the result to 0. When
            // exposure compensation is unsupported, the result keeps the zoom value.
            if (result.element != 0) {
                if (camera.isExposureCompensationSupported.not()) {
                    repository.metadataBuilder.exposureTestStatus = Status.UNCLEAR
                } else {
                    val curValue = camera.exposureCompensationIndex
                    val calibratedBrightness: Float = tweakCameraSettingsAndAnalyseCapture(
                        beforeExecution = { SetMaxExposure(it) },
                        afterCaptureCallback = { centerBrightnessLevel(it) },
                        delay = repository.exposureOperationDelayMs
                    )
                    val minExposureBrightness: Float = tweakCameraSettingsAndAnalyseCapture(
                        beforeExecution = { ApplyMinExposureCompensation(it) },
                        afterCaptureCallback = { centerBrightnessLevel(it) },
                        afterExecution = { ApplyExposure(curValue)(it) },
                        repository.exposureOperationDelayMs
                    )
                    // The ratio is the brightness at maximum exposure over the brightness at
                    // minimum exposure. For example, 140/100 = 1.4 passes and sets 1, while
                    // 130/100 fails and sets 3.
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

    /**
     * Pausing also pauses the auto-capture timers.
     */
    override fun onPause() {
        super.onPause()
        pauseAnalyzing()
    }

    override fun onResume() {
        super.onResume()
        viewModelScope.launch {
            // A held capture result stays as it is; only its timers resume.
            if (lastUploadException != null || captureResultHolder.captureInfo() == null) {
                // continueAnalyzing itself resumes the timers and then decides between retaking,
                // moving to the next side or unpausing.
                continueAnalyzing()
            } else {
                autoCaptureTimeoutHandler.resumeTimersIfActive()
            }
        }
    }

    /**
     * Applies the camera tweaks, analyses the next captured frame and, when a reset is given,
     * restores the camera settings and waits for [delay] milliseconds.
     */
    private suspend fun <R> tweakCameraSettingsAndAnalyseCapture(
        beforeExecution: (IncodeCamera<*>) -> Unit,
        afterCaptureCallback: suspend (Bitmap) -> R,
        afterExecution: ((IncodeCamera<*>) -> Unit)? = null,
        delay: Long,
    ): R {
        // The frame is requested right after the tweak, with no wait. The delay is applied only
        // after a reset.
        beforeExecution.invoke(camera)
        val capture = camera.frameAnalyzerWrapper.singleNextCapture()
        val result = afterCaptureCallback(capture)
        if (afterExecution != null) {
            afterExecution.invoke(camera)
            delay(delay)
        }
        return result
    }

    /**
     * The brightness value comes straight from ImageProcessingKit for the bitmap's center.
     */
    private fun centerBrightnessLevel(bitmap: Bitmap): Float =
        ImageProcessingKit.getCenterBrightnessLevel(bitmap)

    private fun isCaptureNeeded(analysisEvent: DocumentAnalysisEvent): Boolean {
        val isClassified =
            analysisEvent.isClassified
        val previousResult = captureResultHolder.manualCaptureResult
            ?: captureResultHolder.autoCaptureResult!!
        val wasPreviousResultClassified = previousResult.isClassified
        Timber.d(
            "CDFINZC $isClassified " +
                "CDFIRC $wasPreviousResultClassified."
        )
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

    /**
     * Both automatic capture and its timers stop until continueAnalyzing, a retake or a side reset
     * runs.
     */
    fun pauseAnalyzing() {
        analysisPaused = true
        autoCaptureTimeoutHandler.pauseTimersIfActive()
    }

    /**
     * With a held capture, the side flips. FRONT_ID becomes BACK_ID, and any other type, including
     * PASSPORT, becomes FRONT_ID. Capture then restarts. With no held capture, analysis simply
     * unpauses.
     */
    fun continueAnalyzing() {
        autoCaptureTimeoutHandler.resumeTimersIfActive()

        viewModelScope.launch {
            if (lastUploadException != null) {
                lastUploadException = null
                handleRetakeScanClick()
            } else if (captureResultHolder.captureInfo() != null) {
                documentType =
                    if (documentType == DocumentType.FRONT_ID) DocumentType.BACK_ID else DocumentType.FRONT_ID
                proceedWithNextSideCapture()
            } else {
                analysisPaused = false
            }
        }
    }

    /**
     * Once viewModelScope is cancelled, any coroutine later launched in it is cancelled
     * immediately.
     */
    fun cleanup() {
        camera.unbindAll()
        viewModelScope.cancel()
    }

    /** The camera's analysis events, let through while the view model processes them. */
    internal fun documentAnalyzerEvents(): Flow<DocumentAnalysisEvent> =
        DocumentAnalyzerEventFlow(camera.analysisEvents, this)

    /** The next side (set in [documentType]) starts from a clean capture, as the first did. */
    private suspend fun proceedWithNextSideCapture() {
        // Runs on the documentType already set by the caller.
        resetCaptureState()
    }

    private fun updateUiStateToManualCapture() {
        updateUiState(ToTakePhotoManually)
    }

    /** An upload that comes back moves the screen on; its side is not known here. */
    private fun handleScanResult(result: IdScanResult) {
        handleUploadSuccess(result, null)
    }

    /** Reports the first ID type the analysis reads, once per capture stream. */
    private fun sendAnalyticsEventForFirstClassification() {
        // Takes only the first IdTypeExtracted event that passes the gate, then completes.
        viewModelScope.launch(dispatcherIo) {
            analytics.sendFirstClassification(
                documentAnalyzerEvents().filterIsInstance<DocumentAnalysisEvent.IdTypeExtracted>().first()
            )
        }
    }

    /**
     * The zoom check of the environment test: at full zoom a real camera no longer sees the whole
     * document, so no capture candidate is expected in the zoomed frame.
     */
    internal fun isZoomTestSuccessful(event: DocumentAnalysisEvent): Boolean =
        event !is DocumentAnalysisEvent.CaptureCandidateGenerated

    /**
     * Only capture candidates and type-extracted events can count as classified. Every other event
     * type is false.
     */
    private val DocumentAnalysisEvent.isClassified: Boolean
        get() = when (this) {
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> captureInfo.idType != null
            is DocumentAnalysisEvent.IdTypeExtracted -> idType != null
            else -> false
        }

    companion object {
        // Hidden route of the obfuscated build: not mapped here (DEVELOPERS.md); returns null.
        private fun dispatch(a: Int, b: Int, c: Int, d: Int, e: Int, args: Array<Any?>, f: Int): Any? = null

        /**
         * Companion fields, so one pair of values is shared by every instance of the view model.
         */
        private var flipState = 1
        private var flipCounter = 0
    }
}
