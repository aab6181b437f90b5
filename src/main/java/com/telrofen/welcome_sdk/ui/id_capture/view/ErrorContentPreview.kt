/*
 * Renders the capture screen in its error state for an unknown exception on the first attempt,
 * with tooltips on, events ignored and a bare View as the video overlay.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.commons.exceptions.IncodeException
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState

@Composable
internal fun ErrorContentPreview() {
    CaptureScreenContent(
        uiState = with(CaptureUiState) {
            // The error state is reached by chaining from the default state through document
            // analysis, and a one-pixel bitmap fills the cropped-document argument.
            CaptureUiState.default().AnalyzingDocument(
                croppedDocumentBitmap = ImageBitmap(
                    width = 1,
                    height = 1
                ),
                animate = true
            ).Error(
                exception = IncodeException.UnknownException(
                    cause = IllegalStateException("irrelevant")
                ),
                attempts = 1
            )
        },
        configs = CaptureUIConfigs(
            isTooltipEnabled = true
        ),
        uiEvent = {},
        videoOverlay = View(LocalContext.current)
    )
}
