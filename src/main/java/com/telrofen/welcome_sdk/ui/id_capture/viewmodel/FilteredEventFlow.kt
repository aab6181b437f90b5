/*
 * Wraps a document analysis event flow so that every collection gets only capture-candidate and
 * orientation events, through a new CaptureEventFilter each time.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredEventFlow(
    private val flow: Flow<DocumentAnalysisEvent>
) : Flow<DocumentAnalysisEvent> {
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) {
        flow.collect(CaptureEventFilter(collector = collector))
    }
}
