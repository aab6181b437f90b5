package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import android.Manifest
import android.app.Application
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.IncodeWelcomeFlags
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.CameraXVideoCapturer
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.event.AudioPermissionState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdCaptureViewModel(
    app: Application,
    initialUiState: IdCaptureUiState = IdCaptureUiState()
) : BaseViewModel<IdCaptureUiState>(app, initialUiState) {
    private var analyzerJob: Job? = null
    private lateinit var autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler
    private lateinit var commonsHelper: ActivityActionsHandler
    private lateinit var idScan: IdScan
    internal lateinit var idType: IdScan.IdType
    private lateinit var openTokBinder: OpenTokBinder
    private lateinit var dispatcherIo: CoroutineDispatcher
    private var screenRecordingInitializer: ScreenRecordingInitializer? = null

    private lateinit var incodeCamera: IncodeCamera<DocumentAnalysisEvent>

    private suspend fun startCaptureStreams(cameraState: IncodeCameraState.Initialized) {
        withContext(Dispatchers.Main) { // prepare camera
            if (shouldEnableAudioWhileStreamingOrRecording()) {
                // A null handler also falls into this branch; no request is made and the wait
                // below yields null, so capture continues without an error.
                audioPermissionHandler?.takeIf { it.isGranted() } ?: run {
                    audioPermissionHandler?.requestPermission()
                    // Waits for the user's answer to the permission request
                    val audioState = audioPermissionHandler?.state
                        ?.filter { it == AudioPermissionState.GRANTED || it == AudioPermissionState.DENIED }
                        ?.first()
                    // A denial is fatal only when recording is mandatory; otherwise streaming goes
                    // on without audio.
                    if (audioState == AudioPermissionState.DENIED &&
                        idCaptureRepository.isRecordingMandatory()) {
                        handleError(
                            IncodeException.PermissionNotGranted(
                                "Record audio permission is required for streaming/recording feature",
                                Manifest.permission.RECORD_AUDIO
                            )
                        )
                    }
                }
            }
            // Suspends until the first non-null status arrives; without a recording initializer
            // the flow is treated as CONTINUE.
            val status = screenRecordingInitializer?.requestPermission(
                idScan.isStreamAudioEnabled()
            )?.first { it != null } ?: ScreenRecordingInitializer.PermissionStatus.CONTINUE
            if (status == ScreenRecordingInitializer.PermissionStatus.RECORDING_MANDATORY_PERMISSION_DENIED) {
                handleError(
                    IncodeException.PermissionNotGranted(
                        "Permission is required for screen recording feature.",
                        "SCREEN_CAPTURE",
                    )
                )
            } else {
                // Session setup runs on the IO dispatcher so the main thread is not held while it
                // connects.
                val result = withContext(dispatcherIo) {
                    openTokBinder.initialize()
                }
                // The video capturer is bound only for an initialized session, so camera frames
                // are forwarded to the stream only in that case.
                if (result != OpenTokBinder.SessionState.NOT_INITIALIZED) {
                    val cameraXVideoCapturer = CameraXVideoCapturer(
                        cameraState,
                        incodeCamera.config.analyzerFormat
                    )
                    openTokBinder.bindVideoCapturer(
                        cameraXVideoCapturer,
                        idScan.isStreamAudioEnabled(),
                    )
                    // Each analyzed frame is also handed to the capturer, so the streamed video
                    // follows the same frames the analyzer sees.
                    frameAnalyzerWrapper.setOnFrameCallback {
                        cameraXVideoCapturer.captureFrame(it)
                    }
                }
            }
            if (talkBackUtil.isTalkBackEnabled()) {
                updateUiState {
                    it.applyPreInit()
                }
                talkBackUtil.announce(R.string.onboard_sdk_validation_voice_over_back_camera_started)
                // Gives the announcement 2000 ms to be heard before the frame spec is applied and
                // the auto-capture timer starts; this suspends but does not block the main thread.
                delay(2000)
            }
            updateUiState {
                it.applyFrameSpec(
                    frameSpecUpdater.applyFrameSpec(it)
                )
            }
            startOrRestartAutoCaptureExpirationTimer()
            sendAnalyticsEventForFirstClassification()
        }
    }

    private fun startAutoCaptureTimer() {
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

    private fun shouldEnableAudioWhileStreamingOrRecording(): Boolean {
        // Audio is needed only when stream audio is enabled and either screen recording or
        // streaming is active.
        return idScan.isStreamAudioEnabled() &&
                (screenRecordingInitializer?.isRecordingEnabled() == true || openTokBinder.isStreamingEnabled())
    }

    private fun observeBoundsDetected() {
        // Cancelling the previous job keeps repeated calls from stacking several collectors on the
        // same event stream.
        analyzerJob?.cancel()
        analyzerJob = viewModelScope.launch(dispatcherIo) {
            documentAnalyzerEvents()
                .filterIsInstance<DocumentAnalysisEvent.BoundsDetected>()
                .collect { event ->
                    CaptureFrameDetectedHandler(
                        documentIdType = idType,
                        scope = this,
                        onError = ::handlePerspectiveDeviationError
                    ).handleBoundsDetected(event)
                }
        }
    }

    private fun observeDocumentAnalysisEvents() {
        viewModelScope.launch(dispatcherIo) {
            documentAnalyzerEvents()
                .filter { it !is DocumentAnalysisEvent.BoundsDetected }
                .conflate()
                .collect { event ->
                    AnalysisEventHandler(
                        onAutoCaptureRequested = ::safeAutoCapture,
                        onSideDetected = ::updateFrameVisibility,
                    ).handleEvent(event)
                }
        }
    }
}
