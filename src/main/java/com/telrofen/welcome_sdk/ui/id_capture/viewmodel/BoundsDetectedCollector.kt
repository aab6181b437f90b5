package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Casts the incoming [DocumentAnalysisEvent] to
 * [DocumentAnalysisEvent.BoundsDetected] and forwards it to the wrapped
 * [FlowCollector] that collects [DocumentAnalysisEvent.BoundsDetected] items.
 */
class BoundsDetectedCollector(
    private val collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Any event that is not BoundsDetected throws ClassCastException here, so the source must
        // already be filtered.
        collector.emit(value = (value as DocumentAnalysisEvent.BoundsDetected))
    }
}
