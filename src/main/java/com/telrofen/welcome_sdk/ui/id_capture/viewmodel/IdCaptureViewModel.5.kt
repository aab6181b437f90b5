package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.utils.ClockProvider
import com.telrofen.welcome_sdk.data.Event
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IdCaptureViewModel : BaseViewModel() {

    internal lateinit var repository: IdCaptureRepository
    internal lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    internal lateinit var idType: IdScan.IdType

    internal lateinit var frameLogger: IdCaptureFrameLogger

    private var commonsHelper: ActivityActionsHandler? = null
    private lateinit var appUtils: ClockProvider
    private lateinit var captureResultHolder: CaptureResultHolder

    internal lateinit var openTokBinder: OpenTokBinder
    private lateinit var autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler

    private var isManualCapture = false
    /**
     * Volatile so a change made here is seen without locking by threads that read the flag.
     */
    @Volatile private var analysisPaused = false

    private fun startFrontIdPrompt() {
        // Timers are paused rather than cancelled, so auto capture can resume after the prompt.
        autoCaptureTimeoutHandler.pauseTimersIfActive()
        viewModelScope.launch {
            updateUiState(HelpScreenUpdater(this@IdCaptureViewModel))
        }
    }

    private fun uploadCapturedImages() {
        startUpload()
    }

    private fun quitModule() {
        commonsHelper?.moduleQuitAttempt?.invoke()
    }

    private fun startFrontIdCapture() {
        viewModelScope.launch {
            documentType = DocumentType.FRONT_ID
            proceedWithNextSideCapture()
        }
    }

    private fun restartCapture() {
        onHelpCloseClicked()
    }

    private fun startBackIdCapture() {
        viewModelScope.launch {
            documentType = DocumentType.BACK_ID
            updateUiState(ShowBackOfIdMapper())
            // Give the user time to flip the document before capturing the back side
            delay(3000L)
            proceedWithNextSideCapture()
        }
    }

    /**
     * Unpausing comes last, so analysis resumes only after the manual flag, the held results and
     * the camera observation have all been reset.
     */
    private suspend fun resetCaptureState() {
        isManualCapture = false
        captureResultHolder.clear()
        observeCameraState()
        analysisPaused = false
    }

    fun switchToManualCapture() {
        // Timers are cancelled before the coroutine starts, so none can fire an auto capture while
        // the switch is pending.
        autoCaptureTimeoutHandler.cancelAutoCaptureTimers()
        viewModelScope.launch {
            // Analytics are recorded only on the first switch; later calls just refresh the manual
            // capture UI.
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
        // Empty args throw an index error, and any other first argument fails the cast.
        val obj: IdCaptureViewModel = args[0] as IdCaptureViewModel
        obj.updateUiState(TakePhotoManuallyMapper())
        return null
    }

    fun handleContinueClick() {
        repository.completeModule()
        optionallyCloseScreen()
    }
}
