package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.OpenTokBinder
import com.telrofen.welcome_sdk.commons.utils.ClockProvider
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureFrameLogger
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

class IdCaptureViewModel : BaseViewModel() {
    private var retryCount = 0

    lateinit var documentType: DocumentType
        private set
    private lateinit var idScan: IdScan
    lateinit var analytics: IdCaptureAnalytics
    lateinit var openTokBinder: OpenTokBinder
    lateinit var frameLogger: IdCaptureFrameLogger
    lateinit var idType: IdScan.IdType
    lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var dispatcherIo: CoroutineDispatcher
    private lateinit var appUtils: ClockProvider
    private lateinit var autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler

    private fun onHelpCloseClicked() {
        // Timers resume before the help screen is closed.
        autoCaptureTimeoutHandler.resumeTimersIfActive()

        viewModelScope.launch {
            updateUiState(CloseHelpScreenMapper(this@IdCaptureViewModel))
        }
    }

    private fun onHelpManualScanClicked() {
        switchToManualCapture()
    }

    private suspend fun onOrientationChanged(isVertical: Boolean) {
        updateOrientation(isVertical, true)
    }

    /**
     * Switches the capture frame orientation and optionally waits 1.5 seconds afterwards.
     */
    private suspend fun updateOrientation(isVertical: Boolean, withDelay: Boolean) {
        Timber.d("Orientation event $isVertical")
        // Repeated events with the same orientation change nothing and cause no delay.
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

    private fun handleIdTypeExtracted(extracted: DocumentAnalysisEvent.IdTypeExtracted): Boolean {
        Timber.d("IdTypeExtracted event - idType:${extracted.idType}, side: ${extracted.side}")
        // Both checks run before either result is used, so the side counter and the type counter
        // advance on every event even when the wrong-side warning wins.
        val isWrongSideHandled = handleDetectedSide(extracted.getDocumentType())
        val isDocumentTypeChanged = trackDetectedType(extracted.getDocumentType())
        if (isWrongSideHandled) {
            return true
        }
        return isDocumentTypeChanged
    }

    private var frameCounter = 0
    /**
     * Counts consecutive frames whose detected side contradicts the expected one. Any frame that
     * agrees sets the count back to zero.
     */
    private fun handleDetectedSide(detectedType: DocumentType): Boolean {

        if (isSideMismatch(detectedType)) {
            frameCounter++
        } else {
            frameCounter = 0
        }

        // The wrong-side error is shown on the third mismatching frame in a row, then the count
        // restarts, so another warning needs three more mismatches. Returns true only when the
        // error was shown.
        if (frameCounter == 3) {
            Timber.d("Warn about wrong side, it should be ${documentType.name}")
            updateUiState {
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
     * Each direction is checked only when its IdScan flag is enabled. A passport, whether expected
     * or detected, never counts as a mismatch.
     */
    private fun isSideMismatch(detectedType: DocumentType): Boolean {

        val wrongBack = if (
            idScan.isEnabledBackShownAsFrontCheck()
            && documentType == DocumentType.FRONT_ID
            && detectedType == DocumentType.BACK_ID
        ) true else false


        val wrongFront = if (
            idScan.isEnabledFrontShownAsBackCheck()
            && documentType == DocumentType.BACK_ID
            && detectedType == DocumentType.FRONT_ID
        ) true else false

        return wrongBack || wrongFront
    }

    private var lastDetectedType: DocumentType? = null


    /**
     * Applies only while a front ID or passport is expected. Three detections in a row of the
     * other one of these two types switch documentType to it and return true. For example,
     * expecting FRONT_ID and seeing PASSPORT three times switches on the third. A matching
     * detection, or any other type, resets the count.
     */
    private fun trackDetectedType(detectedType: DocumentType): Boolean {
        return if (documentType == DocumentType.FRONT_ID || documentType == DocumentType.PASSPORT) {
            when (detectedType) {
                DocumentType.FRONT_ID, DocumentType.PASSPORT -> {

                    if (documentType != detectedType) {

                        // A different mismatching type starts the count again at one.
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

            launch {
                camera.document.analysis.first { documentEvent -> documentEvent.capturable }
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

    fun onEvent(event: IdCaptureUiEvent) {
        // Analytics receives every event, including those with no handler below.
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
            IdCaptureUiEvent.ManualCaptureClicked -> observeCameraState()
            else -> Unit
        }
    }

    companion object
}
