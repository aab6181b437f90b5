package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.IncodeCameraConfigurator
import com.telrofen.camera.IncodeCameraSelector
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.ScreenRecordingInitializer
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.commons.utils.ClockProvider
import com.telrofen.welcome_sdk.data.local.CountryEntry
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IdCaptureViewModel constructor(
    private val idCaptureRepository: IdCaptureRepository,
    private val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer? = null,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val commonsHelper: ActivityActionsHandler? = null,
    private val audioPermissionHandler: AudioPermissionHandler? = null,
    private val analytics: IdCaptureAnalytics,
    val captureResultHolder: CaptureResultHolder = CaptureResultHolder(),
    private val dispatcherIo: CoroutineDispatcher = Dispatchers.IO,
    private val openTokBinder: OpenTokBinder,
    private val frameLogger: IdCaptureFrameLogger,
    private val appUtils: ClockProvider,
    private val autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler,
    val countryList: List<CountryEntry>
) : BaseViewModel<CaptureUiState>(
    CaptureUiState.Loading(CaptureUiState.default()),
    idScan,
    commonsHelper
) {

    val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent> = incodeCamera.frameAnalyzerWrapper
    private var lastError: IncodeException? = null

    private var isManualCapture: Boolean = false
    fun isManualCapture() = isManualCapture

    /**
     * Passport wins over everything; with US smart capture on, capture starts at BACK_ID even when
     * the scan step is FRONT or BOTH. Only code in this class can change it after this.
     */
    var documentType: DocumentType = when {
        idType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
        idCaptureRepository.isUsSmartCaptureEnabled() -> DocumentType.BACK_ID
        idScan.scanStep == IdScan.ScanStep.BOTH
            || idScan.scanStep == IdScan.ScanStep.FRONT -> DocumentType.FRONT_ID
        else -> DocumentType.BACK_ID
    }
        private set
    val configs = CaptureUIConfigs(
        idCaptureRepository.showCloseButton(),
        idCaptureRepository.isAgeAssuranceUXEnabled()
    )
    /**
     * Only IncodeException reaches handleError. Any other throwable is just logged, and the UI
     * state stays as it was.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        if (throwable is IncodeException) handleError(throwable) else Timber.e(throwable)
    }

    private fun handleError(e: IncodeException) {
        lastError = e

        // The preview is shown and analysis paused before the error state is posted.
        unhideCameraPreview()
        pauseAnalyzing()

        // Both groups end the module: the exception is stored as its result and the error is shown
        // as unrecoverable. Any other IncodeException is shown as recoverable and sets no module
        // result.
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

        // In test mode a dummy result is published after 2000 ms and the screen may close. The
        // early return means no camera, bounds or analysis observers are started, although the
        // camera was already started.
        if (idCaptureRepository.shouldPublishDummyResultInTestMode()) {
            viewModelScope.launch {
                delay(2000L)
                idCaptureRepository.publishDummyResult()
                optionallyCloseScreen()
            }
            return
        }

        observeCameraState()
        observeBoundsDetected()
        scheduleDelayedCheck()
        observeDocumentAnalysisEvents()
    }

    private fun reportError(
        e: IncodeException,
        unrecoverable: Boolean
    ) {
        // The state update is launched on viewModelScope, so handleError can be called from the IO
        // coroutine in observeCameraState.
        viewModelScope.launch {
            updateUiState { state ->
                CaptureUiState.Error(state, e, unrecoverable)
            }
        }
    }

    private fun observeCameraState() {
        // Only the first Initialized or Error state is acted on. Earlier states are skipped and
        // later changes are ignored, because first() ends the collection.
        viewModelScope.launch(dispatcherIo) {
            // Waits until the camera is either ready or has failed
            incodeCamera.cameraState
                .filter { it is IncodeCameraState.Initialized || it is IncodeCameraState.Error }
                .first().let {
                    if (it is IncodeCameraState.Initialized) {
                        setupRecordingAndStreaming(it)
                    } else if (it is IncodeCameraState.Error) {
                        // A camera failure is wrapped as CameraConfigurationException, so it
                        // always ends the module as unrecoverable.
                        handleError(IncodeException.CameraConfigurationException(it.exception))
                    }
                }
        }
    }

    companion object
}
