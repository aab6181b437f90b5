package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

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
