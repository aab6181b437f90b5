/*
 * Turns each selfie-scan UI state into calls on a NonUiSelfieScanListener, so a caller with no
 * screen of its own can follow the scan. adapt switches on the state's descriptor. Feedback states
 * are checked for null first. Processing states read the captured frames from the repository held
 * by the dependency provider. Error states split on whether the error is terminal.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.non_ui

import com.telrofen.welcome_sdk.ui.selfie_scan.di.SelfieScanDependencyProvider
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

import timber.log.Timber

internal class NonUiSelfieScanStateAdapter(
    private val listener: NonUiSelfieScanListener,
    private val provider: SelfieScanDependencyProvider
) {

    /**
     * Each call fires zero, one or two listener callbacks. Descriptors not named here fall to the
     * empty else branch and send nothing.
     */
    fun adapt(uiState: SelfieScanUiState) {
        when(uiState.descriptor) {
            SelfieScanUiState.Descriptor.RealtimeFeedback -> handleRealtimeFeedback(uiState.realtimeFeedback)
            SelfieScanUiState.Descriptor.ManualCapture -> listener.onSwitchToManualCapture()
            SelfieScanUiState.Descriptor.Processing -> publishCapturedFace()
            SelfieScanUiState.Descriptor.Error -> {
                val errorModel = uiState.errorModel
                // A null errorModel or a false flag takes the non-terminal branch, so
                // onUploadingFinished may receive a null exception.
                if (errorModel?.isTerminalError == true) {
                    listener.onSelfieScanCompleted(errorModel.incodeException)
                } else {
                    listener.onUploadingFinished(uiState.errorModel?.incodeException)
                }
            }
            SelfieScanUiState.Descriptor.Success -> {
                // Success reports the finished upload first and the completed scan second, with no
                // exception in either.
                listener.onUploadingFinished()
                listener.onSelfieScanCompleted()
            }
            else -> {}
        }
    }

    private fun handleRealtimeFeedback(realtimeFeedback: SelfieScanRealtimeFeedback?) {
        // A missing feedback value is only logged, and the listener hears nothing for that state.
        if (realtimeFeedback == null) {
            Timber.e("Feedback type not provided.")
            return
        }
        // GetReady gives two calls in order: onFaceDetected, then the feedback itself.
        if (realtimeFeedback == SelfieScanRealtimeFeedback.GetReady) listener.onFaceDetected()
        listener.onRealtimeFeedback(realtimeFeedback)
    }

    private fun publishCapturedFace() {
        // A manual capture takes precedence and fills both frames, as it does for the upload;
        // otherwise the auto-capture candidate's frames. Both may be null.
        listener.onFaceCaptured(
            croppedFrame = provider.selfieScanRepository.manualCaptureCandidate
                ?: provider.selfieScanRepository.autoCaptureCandidate?.croppedBitmap,
            fullFrame = provider.selfieScanRepository.manualCaptureCandidate
                ?: provider.selfieScanRepository.autoCaptureCandidate?.bitmap
        )
    }
}
