/*
 * Renders the capture screen in its manual photo step for a passport, with tooltips on, events
 * ignored and a bare View overlay.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

@Composable
internal fun CaptureScreenContentPreview() {
    CaptureScreenContent(
        uiState = with(CaptureUiState) {
            // The manual-photo state is built from the default passport state, and default
            // resolves through the with(CaptureUiState) receiver.
            default(
                documentType = DocumentType.PASSPORT
            ).TakePhotoManually()
        },
        configs = CaptureUIConfigs(
            isTooltipEnabled = true
        ),
        uiEvent = {},
        videoOverlay = View(LocalContext.current)
    )
}
