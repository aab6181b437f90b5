/*
 * Captures the selfie-scan UI state, camera view, loading flag, preview parameters and the
 * capture, close and retry callbacks. On invocation it passes them by name to
 * SelfieScanScreenContent. The references are fixed at construction, so a new instance is needed
 * for different values to reach the screen.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.view

import android.view.View

import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState

class SelfieScanContentLambda(
    private val uiState: SelfieScanUiState,
    private val cameraView: View,
    private val onCapture: () -> Unit,
    private val onClose: () -> Unit,
    private val onRetry: () -> Unit,
    private val isLoading: Boolean,
    private val previewParams: CameraPreviewParams
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderSelfieScanContent()
    }

    @Composable
    private fun renderSelfieScanContent() {
        SelfieScanScreenContent(
            uiState = uiState,
            cameraView = cameraView,
            onCapture = onCapture,
            onClose = onClose,
            onRetry = onRetry,
            isLoading = isLoading,
            previewParams = previewParams
        )
    }
}
