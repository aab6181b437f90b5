/*
 * Passes each IdTypeExtracted event to the view model and, when it reports true, keeps the shared
 * flag set for 1500 ms.
 */
package com.telrofen.welcome_sdk.ui.id_capture.viewmodel

import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class IdTypeExtractedHandler(
    private val flag: Ref.BooleanRef,
    private val viewModel: IdCaptureViewModel
) : FlowCollector<DocumentAnalysisEvent.IdTypeExtracted> {
    override suspend fun emit(value: DocumentAnalysisEvent.IdTypeExtracted) {
        if (viewModel.handleIdTypeExtractedEvent(value).also {
                flag.element = it
            }) {
            delay(1500) // Abort events are held back while the flag stays set
        }
        // Both paths reach this line, so after a normal return the flag is always false.
        flag.element = false
    }
}
