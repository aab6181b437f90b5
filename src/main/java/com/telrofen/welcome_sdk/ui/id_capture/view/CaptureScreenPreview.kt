package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

/**
 * PreviewEventHandler drops every event, so the preview only renders each provided state and never
 * reacts to input.
 */
@Composable
private fun PreviewCaptureScreen(
    @PreviewParameter(CaptureUiStatePreviewProvider::class) state: CaptureUiState,
) {
    CaptureScreenContent(
        uiState = state,
        onEvent = PreviewEventHandler,
        initialViewing = View(LocalContext.current),
    )
}
