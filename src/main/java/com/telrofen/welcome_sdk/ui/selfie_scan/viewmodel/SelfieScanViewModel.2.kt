package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import android.os.Process
import com.telrofen.camera.IncodeCameraState
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.welcome_sdk.ui.selfie_scan.state.SelfieScanUiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelfieScanViewModel {

    /**
     * Flow operator that passes analyzer events on only while the view model processes them.
     */
    private class ShouldProcessFilterFlow(
        private val source: Flow<FaceAnalysisEvent>,
        private val viewModel: SelfieScanViewModel
    ) : Flow<FaceAnalysisEvent> {
        override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>) {
            // Each collection wraps the downstream collector, so the check runs per event as it
            // arrives. Events that arrive while processing is off are dropped, not held back.
            source.collect(ShouldProcessFilterCollector(collector, viewModel))
        }

        // Emits an event to the wrapped collector only while analyzer events are processed
        private class ShouldProcessFilterCollector(
            private val collector: FlowCollector<FaceAnalysisEvent>,
            private val viewModel: SelfieScanViewModel
        ) : FlowCollector<FaceAnalysisEvent> {

            override suspend fun emit(value: FaceAnalysisEvent) {
                // The check runs on every event rather than once per collection, so turning
                // processing on or off applies from the next event.
                if (viewModel.shouldProcessAnalyzerEvents()) collector.emit(value)
            }

            companion object {
                var threadIdCallCount = 0

                // Returns the cached thread id, refreshed from Process.myTid() once every 6398269 calls
                @Suppress("CyclomaticComplexMethod", "KotlinConstantConditions")
                fun getCurrentThreadId(): Int {
                    // The post-increment means the first call sees 0 and reads Process.myTid().
                    // After that, the cached value is returned until the counter reaches the next
                    // multiple of 6398269. Int.hashCode() is the value itself.
                    if (threadIdCallCount++.hashCode().rem(6398269) != 0) {
                        return cachedThreadId
                    } else {
                        cachedThreadId = Process.myTid()
                        return cachedThreadId
                    }
                }

                var cachedThreadId = 0
            }
        }
    }

    /**
     * Flow operator that ensures only analysis abort state events are emitted.
     * This filter allows only the events that signal analysis termination to propagate.
     */
    private class AbortEventFilterFlow(
        private val source: Flow<FaceAnalysisEvent>
    ) : Flow<FaceAnalysisEvent> {
        override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>) {
            // Only abort events are forwarded, unchanged. Every other event is discarded.
            source.collect { event ->
                if (event is FaceAnalysisEvent.AnalysisAbortEvent) collector.emit(event)
            }
        }
    }

    /**
     * Flow operator that drops NotInitialized camera states and passes on all others.
     */
    private class NotInitializedFilterFlow(
        private val source: Flow<IncodeCameraState>
    ) : Flow<IncodeCameraState> {
        override suspend fun collect(collector: FlowCollector<IncodeCameraState>) {
            source.collect { state ->
                if (state !is IncodeCameraState.NotInitialized) collector.emit(state)
            }
        }
    }

    /**
     * emit() returns only after the display delay. In a sequential flow, the next event is
     * therefore not delivered until 1500 ms after the previous feedback.
     */
    private class EventFeedbackCollector(
        private val viewModel: SelfieScanViewModel
    ) : FlowCollector<FaceAnalysisEvent> {

        override suspend fun emit(value: FaceAnalysisEvent) {
            emitFeedback(value)
        }

        /**
         * Updates the UI state with the feedback for the given event and then waits
         * for [FEEDBACK_DISPLAY_DELAY_MS].
         *
         * @param event The face analysis event from the scanner
         */
        suspend fun emitFeedback(event: FaceAnalysisEvent) {
            // The state is set before the wait, so the message is shown for the whole delay
            // window.
            viewModel.updateUiState(EventToUiStateReducer(event))

            // delay() can be cancelled. Cancelling the collecting coroutine ends the wait with a
            // CancellationException.
            kotlinx.coroutines.delay(FEEDBACK_DISPLAY_DELAY_MS)
        }

        private class EventToUiStateReducer(private val event: FaceAnalysisEvent) : (SelfieScanUiState) -> SelfieScanUiState {
            override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
                // FaceNotInConstraint and NoLandmarksDetected both map to the align-face feedback.
                return when (event) {
                    is FaceAnalysisEvent.NoFaceDetected ->
                        SelfieScanUiState.FeedbackNoFaceDetected(state)
                    is FaceAnalysisEvent.FaceTilted ->
                        SelfieScanUiState.FeedbackFaceTilted(state)
                    is FaceAnalysisEvent.FaceRotated.Left ->
                        SelfieScanUiState.FeedbackFaceRotatedLeft(state)
                    is FaceAnalysisEvent.FaceRotated.Right ->
                        SelfieScanUiState.FeedbackFaceRotatedRight(state)
                    is FaceAnalysisEvent.WrongDistance.TooClose ->
                        SelfieScanUiState.FeedbackTooClose(state)
                    is FaceAnalysisEvent.WrongDistance.TooFar ->
                        SelfieScanUiState.FeedbackTooFar(state)
                    is FaceAnalysisEvent.FaceNotInConstraint ->
                        SelfieScanUiState.FeedbackAlignFace(state)
                    is FaceAnalysisEvent.LensesDetected ->
                        SelfieScanUiState.FeedbackLensesDetected(state)
                    is FaceAnalysisEvent.HeadCoverDetected ->
                        SelfieScanUiState.FeedbackHeadCovered(state)
                    is FaceAnalysisEvent.ClosedEyesDetected ->
                        SelfieScanUiState.FeedbackEyesClosed(state)
                    is FaceAnalysisEvent.LowImageQuality ->
                        SelfieScanUiState.FeedbackLowImageQuality(state)
                    is FaceAnalysisEvent.NoLandmarksDetected ->
                        SelfieScanUiState.FeedbackAlignFace(state)
                    else -> {
                        // Other events leave the state unchanged
                        state
                    }
                }
            }
        }
    }

    /**
     * The previous state is ignored, so any feedback currently shown is replaced by a fresh
     * Success.
     */
    private object SuccessStateReducer: (SelfieScanUiState) -> SelfieScanUiState {
        override fun invoke(state: SelfieScanUiState): SelfieScanUiState {
            return SelfieScanUiState.Success()
        }
    }

    companion object {
        /**
         * Delay in milliseconds that lets the UI show a feedback message.
         */
        private const val FEEDBACK_DISPLAY_DELAY_MS = 1500L
    }
}
