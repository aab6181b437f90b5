/*
 * Reacts to each collected face analysis event by waiting, then replacing the view model's state
 * with a ShowSilhouetteDarkOverlay that wraps the current one.
 */
package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds

internal class HideAfterDelayCollector(
    private val viewModel: SelfieScanViewModel
) : FlowCollector<FaceAnalysisEvent> {

    /**
     * The event value is never inspected. The caller of emit stays suspended for the full delay,
     * and cancellation during the delay skips the update.
     */
    override suspend fun emit(value: FaceAnalysisEvent) {
        // After five seconds, switch the silhouette to the dark overlay
        delay(5.seconds)
        viewModel.updateUiState { state -> SelfieScanUiState.ShowSilhouetteDarkOverlay(state) }
    }
}
