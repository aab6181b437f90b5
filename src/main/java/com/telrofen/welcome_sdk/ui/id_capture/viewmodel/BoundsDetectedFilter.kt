package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters the source flow to keep only [DocumentAnalysisEvent.BoundsDetected] events
 * and forwards them to the wrapped collector. All other events are ignored.
 */
class BoundsDetectedFilter(
    private val collector: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        when (value) {
            is DocumentAnalysisEvent.BoundsDetected -> {
                // The emit is awaited here, so the source does not get the next event until the
                // wrapped collector returns.
                collector.emit(value)
            }

            else -> Unit
        }
    }
}
