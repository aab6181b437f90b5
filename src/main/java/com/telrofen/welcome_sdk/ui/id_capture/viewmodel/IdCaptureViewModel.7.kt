package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import androidx.compose.ui.graphics.ImageBitmap
import androidx.lifecycle.viewModelScope
import com.telrofen.camera.IncodeCamera
import com.telrofen.camera.analysis.FrameAnalyzerWrapper
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.commons.utils.Side
import com.telrofen.welcome_sdk.IncodeWelcomeFlags
import com.telrofen.welcome_sdk.commons.ActivityActionsHandler
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.results.IdScanResult
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.common.BaseViewModel
import com.telrofen.welcome_sdk.ui.id_capture.IdAutoCaptureTimeoutHandler
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureAnalytics
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureRepository
import com.telrofen.welcome_sdk.ui.id_capture.getDocumentType
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import timber.log.Timber

internal class IdCaptureViewModel(
    private val repository: IdCaptureRepository,
    private val camera: IncodeCamera<DocumentAnalysisEvent>,
    private val idType: IdScan.IdType,
    private val idScan: IdScan,
    private val commonsHelper: ActivityActionsHandler,
    private val analytics: IdCaptureAnalytics,
    private val captureResultHolder: CaptureResultHolder,
    private val dispatcherIo: CoroutineDispatcher,
    private val autoCaptureTimeoutHandler: IdAutoCaptureTimeoutHandler,
    private val frameAnalyzer: FrameAnalyzerWrapper<DocumentAnalysisEvent>,
    documentType: DocumentType?,
) : BaseViewModel() {
    var documentType: DocumentType? = documentType
        private set

    private var frameCounter = 0

    private suspend fun handleAutoCaptureObtained(captureCandidate: DocumentAnalysisEvent.CaptureCandidateGenerated) {
        Timber.d("Score check -> initial capture obtained, document candidate: $captureCandidate")
        val typeArgs = arrayOf<Any?>(this, getDocumentType(captureCandidate.captureInfo))
        val typeSeedA = IncodeWelcomeFlags.dispatchSeed()
        val typeSeedB = IncodeWelcomeFlags.dispatchSeed()
        // A false result drops this candidate: the timers keep running and no countdown starts.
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
        // Keeps offering later candidates to the holder during the countdown. conflate drops
        // events the collector can't keep up with, and the first candidate is skipped by identity
        // because it was already offered above.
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

        // Shows 3, 2, 1 at 500 ms each, so about 1.5 s of extra candidates before the 200 ms
        // flash.
        for (i in 3 downTo 1) {
            updateUiState(UpdateCountdown(i))
            delay(500L)
        }

        updateUiState(RunCameraTakingPhotoFlash)
        delay(200L)
        // Cancel, then join, so no collector can still replace the held result once the final
        // score is logged and uploaded.
        qualityCheck.cancel()
        qualityCheck.join()

        pauseAnalyzing()
        Timber.d("Score check -> final stage, obtained score: ${captureResultHolder.getAutoCaptureResult()}")

        // In non-UI mode analysis is still paused, but no upload is started here.
        if (isNonUiMode) return

        startUpload()
    }

    private suspend fun simulateAnalyzingAnimationProgress(deferredInputResult: Deferred<IdScanResult>) {
        var progress = 0f
        // Ends when the deferred completes or is cancelled, whatever its result.
        while (deferredInputResult.isActive) {
            progress += 0.05f
            if (progress > 1f) progress = 1f

            updateUiState(UpdateAnalyzingModel(progress))

            if (progress > 0.6f) {
                // Past 0.6 each step slows down: at 0.65 the wait is 1000 + 1300 = 2300 ms, and at
                // 1.0 it is 3000 ms. Up to 0.6 it takes about 12 steps of 300 ms.
                val timeRequired = 1000 + (progress * 2000).toLong()
                delay(timeRequired)
            } else {
                delay(300)
            }
        }

        updateUiState(ResetAnalyzingModelUpdate)
        delay(300)
    }

    private fun showAnalyzingState(
        showAsPreviewImage: Boolean,
        image: ImageBitmap,
        isVertical: Boolean?,
    ) {
        Timber.d("showAnalyzingState called for -> showAsPreviewImage: $showAsPreviewImage, isVertical: $isVertical")
        updateUiState(AnalyzingDocumentUpdate(image, showAsPreviewImage))
    }

    // Dispatcher entry: args = [viewModel, result].
    private fun dispatchUploadSuccess(args: Array<Any?>): Any? {
        val viewModel = args[0] as IdCaptureViewModel
        val result = args[1] as IdScanResult
        // The side is passed as null, so checks against Side.BACK treat this as not the back side.
        viewModel.handleUploadSuccess(result, null)
        return null
    }

    private fun handleUploadSuccess(
        result: IdScanResult,
        uploadedSide: Side?,
    ) {
        Timber.d("Updating state on successful upload for documentType: $documentType")
        // Detaches the frame callback before the screen moves to its next state.
        frameAnalyzer.onFrameCallback = null
        analytics.sendUploadComplete(documentType)

        when {
            // The back is asked for only when the ID is two-sided, the back isn't skipped, this
            // capture isn't the back, the scan step is BOTH, the back wasn't the uploaded side and
            // US smart capture is off.
            !result.actualIdType.isSingleSided &&
                !result.skipBackIdCapture &&
                documentType != DocumentType.BACK_ID &&
                IdScan.ScanStep.BOTH == idScan.scanStep &&
                uploadedSide != Side.BACK &&
                !repository.isUsSmartCaptureEnabled -> {
                updateUiState(ScanBackProcessedUpdate)
            }
            // The front document was uploaded as the back side, so the front is still needed.
            documentType == DocumentType.FRONT_ID && uploadedSide == Side.BACK -> {
                updateUiState(ScanFrontProcessedUpdate)
            }
            else -> {
                if (repository.isUsSmartCaptureEnabled) {
                    // Under smart capture, a back capture with forced front capture asks for the
                    // front. Otherwise the module is marked complete before continuing.
                    if (documentType == DocumentType.BACK_ID && repository.isForceFrontIdCapture) {
                        updateUiState(ScanFrontProcessedAltUpdate)
                    } else {
                        repository.setModuleCompleteResult()
                        updateUiState(ContinueProcessedAltUpdate)
                    }
                } else {
                    repository.setModuleCompleteResult()
                    updateUiState(ContinueProcessedUpdate)
                }
            }
        }
    }
}
