/*
 * Forwards only CaptureCandidateGenerated and Orientation events, unchanged, to the wrapped
 * collector and drops all others; FilteredEventFlow places it between a source flow and its
 * downstream collector.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.FlowCollector

class CaptureEventFilter(
    private val collector: FlowCollector<DocumentAnalysisEvent>
) : FlowCollector<DocumentAnalysisEvent> {
    override suspend fun emit(value: DocumentAnalysisEvent) {
        // Dropped events are discarded, not buffered.
        when (value) {
            is DocumentAnalysisEvent.CaptureCandidateGenerated -> {
                collector.emit(value)
            }

            is DocumentAnalysisEvent.Orientation -> {
                collector.emit(value)
            }

            else -> Unit
        }
    }
}
