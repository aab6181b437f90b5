package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that wraps another flow of [DocumentAnalysisEvent], casts each
 * event to [DocumentAnalysisEvent.BoundsDetected] and emits it to downstream
 * collectors of [DocumentAnalysisEvent.BoundsDetected].
 */
class BoundsDetectedFlow(
    private val flow: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent.BoundsDetected> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.BoundsDetected>) {
        // No filtering happens here. The source must carry only BoundsDetected events, or the cast
        // in BoundsDetectedCollector throws during collect.
        flow.collect(
            collector = BoundsDetectedCollector(collector = collector)
        )
    }
}
