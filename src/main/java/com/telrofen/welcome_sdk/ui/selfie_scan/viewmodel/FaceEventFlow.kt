package com.telrofen.welcome_sdk.ui.selfie_scan.viewmodel

import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow that only passes through WrongDistance and FaceNotInConstraint events.
 */
internal class FaceEventFlow(
    private val source: Flow<FaceAnalysisEvent>
) : Flow<FaceAnalysisEvent> {

    /**
     * Each collect call collects source anew through a fresh filtering wrapper, so a cold source
     * restarts for every collector.
     */
    override suspend fun collect(collector: FlowCollector<FaceAnalysisEvent>) {
        source.collect(FaceEventCollector(collector))
    }

    private class FaceEventCollector(
        private val downstream: FlowCollector<FaceAnalysisEvent>
    ) : FlowCollector<FaceAnalysisEvent> {

        override suspend fun emit(value: FaceAnalysisEvent) {
            // Only pass through WrongDistance and FaceNotInConstraint events
            if (value is FaceAnalysisEvent.WrongDistance ||
                value is FaceAnalysisEvent.FaceNotInConstraint) {
                // Suspends until downstream has handled the event.
                downstream.emit(value)
            }
            // Ignore all other events
        }
    }
}
