/*
 * Renders the capture screen in its unacceptable-ID error state, built for "US" with identity
 * card, driver's license and residence document listed as accepted, no animation progress and
 * animation off.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.LocalContext
import com.telrofen.welcome_sdk.data.remote.beans.AcceptedDocument
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUIConfigs
import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.IdCaptureValidationException

@Composable
internal fun ErrorScreenPreview() {
    CaptureScreenContent(
        uiState = with(CaptureUiState) {
            // The state chains from default through document analysis with a one-pixel bitmap; the
            // trailing 2 is positional, which Kotlin permits after named arguments only while each
            // named one stays in its declared slot, so reordering them breaks compilation.
            CaptureUiState.default().AnalyzingDocument(
                croppedDocumentBitmap = ImageBitmap(
                    width = 1,
                    height = 1
                ),
                animate = true
            ).ErrorUnacceptableId(
                exception = IdCaptureValidationException.UnacceptableId(
                    "US",
                    listOf(
                        AcceptedDocument.IdentificationCard,
                        AcceptedDocument.DriversLicense,
                        AcceptedDocument.ResidenceDocument
                    )
                ),
                animationProgress = null,
                animate = false,
                2
            )
        },
        configs = CaptureUIConfigs(
            isTooltipEnabled = true
        ),
        uiEvent = {},
        videoOverlay = View(LocalContext.current)
    )
}
