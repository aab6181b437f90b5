package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take
import timber.log.Timber

/**
 * take(1) ends collection after the first capture candidate; the hide happens with no delay and
 * skips the result screen.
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

internal suspend fun SelfieScanViewModel.collectCameraState() {
	incodeCamera.cameraState
		.collect { cameraState -> handleCameraState(cameraState) }
}

/**
 * Reduces UI State to Ready
 */
internal object ReadyStateReducer : (SelfieScanUiState) -> SelfieScanUiState {
	/**
	 * The input state is ignored; a new GetReady is always returned.
	 */
	fun toReadyState(uiState: SelfieScanUiState) = SelfieScanUiState.GetReady()

	override fun invoke(uiState: SelfieScanUiState): SelfieScanUiState = toReadyState(uiState)
}

internal suspend fun SelfieScanViewModel.handleCameraState(cameraState: IncodeCameraState) {
	if (cameraState is IncodeCameraState.Initialized) {
		Timber.d("Focus requested")
		// Focuses on the preview centre: a size of 1080 gives (540, 540).
		val success = incodeCamera.focusBlocking(
			cameraPreviewParams.size / 2f,
			cameraPreviewParams.size / 2f
		)

		Timber.d("Focus success: $success")
	}
}

internal suspend fun SelfieScanViewModel.collectCaptureCandidates(timeoutJob: Job) {
	val candidateCaptureHolder = SelfieCandidateCaptureHolder()
	faceAnalyzerEvents()
		.collect { faceAnalysisEvent -> handleEvent(faceAnalysisEvent, candidateCaptureHolder, timeoutJob) }
}

internal suspend fun SelfieScanViewModel.handleEvent(
	faceAnalysisEvent: FaceAnalysisEvent,
	candidateCaptureHolder: SelfieCandidateCaptureHolder,
	timeoutJob: Job,
) {

	// If the analysis was aborted, the holder is reset
	if (faceAnalysisEvent is FaceAnalysisEvent.AnalysisAbortEvent) {
		// An abort clears the holder, so the next candidate is treated as the first one again: the
		// Ready state and the auto-capture timeout start anew.
		candidateCaptureHolder.reset()
		return
	}

	// We need only capture candidates
	if (faceAnalysisEvent !is FaceAnalysisEvent.FaceCaptureCandidateGenerated) {
		Timber.d("skip due to $faceAnalysisEvent")
		return
	}

	// Only capture candidates are counted, and the count rises before the first-candidate check,
	// so the first candidate counts as 1.
	candidateCaptureHolder.counter++
	Timber.d("${candidateCaptureHolder.counter}  due to $faceAnalysisEvent")

	// This candidate is the first one
	if (candidateCaptureHolder.lastCandidate == null) {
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
		// With no held candidate this returns before analysis is paused, so collection continues.
		val candidate =
			candidateCaptureHolder.lastCandidate ?: return

		// The face capturing has finished
		// Next, need to store and upload the resulting photo
		pauseAnalyzing()

		if (DEBUG) {
			debug(candidateCaptureHolder)
		} else {
			selfieScanRepository.storeCaptureCandidate(candidate)

			prepareForUpload()
			conditionallyUpload()
		}

		// Resetting after finishing means any later candidate starts a fresh round as the first
		// candidate.
		candidateCaptureHolder.apply { reset() }
	}
}
