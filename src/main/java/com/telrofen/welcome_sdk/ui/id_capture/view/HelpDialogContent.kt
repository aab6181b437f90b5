/*
 * Shows the ID capture help dialog inside an animated content slot, but only while the visible
 * flag is true. Each dialog button sends a fixed IdCaptureUiEvent to onEvent. The state passed in
 * at construction decides whether the manual photo button appears, so a changed flag needs a new
 * instance.
 */
package com.telrofen.welcome_sdk.ui.id_capture.view

import android.os.Process
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable

import com.telrofen.welcome_sdk.ui.id_capture.CaptureUiState
import com.telrofen.welcome_sdk.ui.id_capture.event.IdCaptureUiEvent

internal class HelpDialogContent(
    private val state: CaptureUiState,
    private val onEvent: (IdCaptureUiEvent) -> Unit,
) : @Composable (AnimatedContentScope, Boolean) -> Unit {

    private companion object {
        private var callCounter = 0
        private var threadId = 0
        private fun cachedTid(): Int {
            val i = callCounter++ % 8266591
            if (i == 0) {
                threadId = Process.myTid()
            }
            return threadId
        }
    }

    @Composable
    override fun invoke(scope: AnimatedContentScope, visible: Boolean) {
        // When the flag is false nothing is emitted, and the animated container shows an empty
        // slot.
        if (visible) {
            IdCaptureHelpDialog(
                onCloseClick =  { onEvent(IdCaptureUiEvent.HelpCloseClicked)  },
                onLetsScanClick = {
                    onEvent(
                        IdCaptureUiEvent.HelpScanClicked,
                    )
                },
                onManualPhotoClick = { onEvent(IdCaptureUiEvent.HelpManualScanClicked) },
                showManualPhotoButton = state.showHelpManualCaptureButton,
            )
        }
    }
}
