/*
 * Applies AnalysisEventCollector's abort-only filter to every collection of the wrapped flow and
 * shares the given flag by reference.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DocumentAnalysisFlow(
    private val flow: Flow<DocumentAnalysisEvent>,
    private val flag: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : Flow<DocumentAnalysisEvent> {
    /**
     * The BooleanRef itself is passed, not its value, so changes made to the flag during
     * collection take effect on the next event.
     */
    override suspend fun collect(collector: FlowCollector<DocumentAnalysisEvent>) =
        flow.collect(
            AnalysisEventCollector(
                collector = collector,
                flag = flag,
                viewModel = viewModel
            )
        )
}
