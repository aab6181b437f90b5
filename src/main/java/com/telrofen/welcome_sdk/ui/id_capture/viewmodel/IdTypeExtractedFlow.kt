/*
 * Narrows analysis events to IdTypeExtracted by casting each one.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedFlow(
    private val flow: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent.IdTypeExtracted> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent.IdTypeExtracted>) =
        flow.collect {
            // Every upstream event must be an IdTypeExtracted, because any other type makes this
            // cast throw ClassCastException and ends collection.
            collector.emit(it as DocumentAnalysisEvent.IdTypeExtracted)
        }
}
