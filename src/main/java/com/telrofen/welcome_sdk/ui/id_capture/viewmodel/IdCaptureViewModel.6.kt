package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.asImageBitmap
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.AudioPermissionHandler
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IdCaptureViewModel : BaseViewModel() {

    lateinit var idType: IdScan.IdType

    private var isManualCapture = false
    private var retryCount = 0

    lateinit var camera: IncodeCamera<DocumentAnalysisEvent>
    private lateinit var commonsHelper: ActivityActionsHandler
    private lateinit var audioPermissionHandler: AudioPermissionHandler
    private lateinit var analytics: IdCaptureAnalytics
    private lateinit var captureResultHolder: CaptureResultHolder
    private lateinit var dispatcherIo: CoroutineDispatcher

    private lateinit var frameAnalyzerWrapper: FrameAnalyzerWrapper<DocumentAnalysisEvent>

    private lateinit var documentType: DocumentType
    private lateinit var exceptionHandler: CoroutineExceptionHandler

    companion object {
        /**
         * These counters are shared by every instance of this view model. Each update wraps them
         * into 0..127.
         */
        private var flipState = 1
        private var flipCounter = 0
    }


    fun handleRetakeScanClick() {
        viewModelScope.launch {
            // The stored capture is cleared first, so a later upload cannot reuse the rejected
            // image.
            captureResultHolder.clear()
            if (isManualCapture()) {
                updateUiStateToManualCapture()
            } else {
                pauseAnalysis = false
                updateUiState { state -> CaptureUiAction.InitState.reduce(state) }
                startOrRestartAutoCaptureExpirationTimer()
            }
        }
        // This runs right away, before the launched coroutine. For example, flipState 1 gives
        // flipCounter 126.
        flipCounter = (flipState + 125) % 128
    }

    private fun requestManualCapture() {
        updateUiState { state -> CaptureUiAction.TakingPhotoManually.reduce(state) }
        Timber.d("Manual capture requested for documentType: $documentType")
        viewModelScope.launch(exceptionHandler) {
            val manualCaptureBitmap = frameAnalyzerWrapper.singleNextCapture()
            captureResultHolder.updateManualCapture(manualCaptureBitmap)
            Timber.d("Manual capture obtained for documentType: $documentType")
            updateUiState { state -> CaptureUiAction.TakingPhotoManuallyCompleted.reduce(state) }
            //upload the manual capture right away unless running in non-UI mode
            if (isNonUiMode()) return@launch
            startUpload()
        }
        flipState = (flipCounter + 85) % 128
    }

    fun startUpload() {
        // Runs on dispatcherIo. requireNotNull throws when captureInfo or finalEvent is null, and
        // exceptionHandler receives that failure.
        viewModelScope.launch(exceptionHandler + dispatcherIo) {
            val captureRequired = captureResultHolder.getCaptureRequired()
            with(captureResultHolder) {
                if (isManualCapture) {
                    manualCaptureResult =
                        frameAnalyzerWrapper.frameAnalyzer?.processBitmap(captureRequired)
                }
                // True for a manual capture whose analysis gave anything but
                // CaptureCandidateGenerated, including null when frameAnalyzer is null.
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
            // The upload runs alongside the progress animation. await suspends until storing ends,
            // and the cast throws if the result is not an IdScanResult.
            val captureUploadJob = async(dispatcherIo) { storeCapturedId(this@IdCaptureViewModel, captureRequired) }
            simulateAnalyzingAnimationProgress(captureUploadJob)
            val scanResult = captureUploadJob.await()
            handleScanResult(scanResult as IdScanResult)
            unhideCameraPreview()
        }
        flipState = (flipCounter + 9) % 128
    }

    override fun onUiStateUpdated(oldState: CaptureUiState, newState: CaptureUiState) {
        // Starts false, so frame processing is switched off whenever the capture UI is idle.
        var processingEnabled = false
        if (!isCaptureUiIdle()) {
            val step = flipCounter + 19
            flipState = step % 128
            // step is odd exactly when flipCounter is even, so processing runs only then. For
            // example, flipCounter 0 gives step 19, enabling processing, then flipState 19 and
            // flipCounter 106.
            if (step % 2 != 0) {
                processingEnabled = true
            }
            flipCounter = (flipState + 87) % 128
        }
        frameAnalyzerWrapper.setProcessingEnabled(processingEnabled)
        analytics.trackUIStateUpdateIfNeeded(oldState, newState)
    }

}
