package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewParameter
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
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

/**
 * The default state with the tooltip on, in the screen content's other form (configs and a video
 * overlay).
 */
@Composable
internal fun CaptureScreenPreview() {
    CaptureScreenContent(
        uiState = CaptureUiState.default(),
        configs = CaptureUIConfigs(
            isTooltipEnabled = true
        ),
        uiEvent = {},
        videoOverlay = View(LocalContext.current)
    )
}

/**
 * The default state on a short screen, where the frame is drawn condensed.
 */
@Composable
internal fun PreviewCaptureScreenSmallEstateProblem() {
    CaptureScreenContent(
        uiState = CaptureUiState.default().copy(condensePreviewIdNeeded = true),
        configs = CaptureUIConfigs(),
        uiEvent = {},
        videoOverlay = View(LocalContext.current)
    )
}
