/*
 * Holds a view, a capture UI state and capture configs, and hands all three unchanged to
 * CameraPreviewWithOverlay when Content is composed.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

private class CameraPreviewContent(private val view: View, private val uiState: CaptureUiState, private val configs: CaptureUIConfigs) {

    @Composable
    fun Content() {
        CameraPreviewWithOverlay(view, uiState, configs)
    }
}
