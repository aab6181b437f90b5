package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.IncodeCamera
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
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job

/**
 * All dependencies arrive through the constructor and none are created here, so tests can pass
 * substitutes. The suppression silences the static-analysis warning about this class's function
 * count.
 */
@Suppress("TooManyFunctions")
class IdCaptureViewModel(
    //injected
    internal val idCaptureRepository: IdCaptureRepository,
    internal val incodeCamera: IncodeCamera<DocumentAnalysisEvent>,
    private val screenRecordingInitializer: ScreenRecordingInitializer,
    internal val selectedIdType: IdScan.IdType,
    private val idScan: IdScan,
    private val commonsHelper: ActivityActionsHandler,
    private val audioPermissionHandler: AudioPermissionHandler,
    internal val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val dispatcherIo: CoroutineDispatcher,
    internal val openTokBinder: OpenTokBinder,
    internal val frameLogger: IdCaptureFrameLogger,
    private val talkBackUtil: ClockProvider,
    private val autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler,
    internal val countryList: List<CountryEntry>,
    internal val frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
    private val configs: CaptureUIConfigs,
    private val exceptionHandler: CoroutineExceptionHandler,
) : BaseViewModel() {

    private var isManualCapture = false

    /**
     * Flag to pause frame analysis.
     */
    @Volatile
    private var pauseAnalysis = false
    private var retryCount: Int = 0
    private var lastUploadException: IncodeException? = null

    /**
     * Starts null, so any reader must handle the case where no type is set yet.
     */
    private var lastDetectedType: DocumentType? = null
    private var frameCounter = 0
    private var analyzerJob: Job? = null

    /**
     * Kept separate from lastDetectedType. It also starts null until it is assigned.
     */
    private var documentType: DocumentType? = null

    companion object
}
