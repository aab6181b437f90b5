package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that wraps another flow of [DocumentAnalysisEvent] and emits only the
 * [DocumentAnalysisEvent.BoundsDetected] events to downstream collectors.
 */
class BoundsEventFlow(
    private val flow: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        // Each collect call builds its own BoundsDetectedFilter, bound only to that call's
        // collector.
        flow.collect(BoundsDetectedFilter(collector = collector))
    }
}
