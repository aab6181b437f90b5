/*
 * Aborts document analysis with a Blur event when the frame's blur score exceeds the configured
 * threshold, and otherwise lets the frame proceed with no event.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentStageInput

class Blur : DocumentStage() {
    override fun perform(input: DocumentStageInput, logger: (String) -> Unit): Stage.Result<DocumentAnalysisEvent> {
        // Throws IllegalArgumentException when the capture info has no blur score.
        val blurValue: Float = requireNotNull(input.captureInfo.blur)
        // A missing threshold becomes 0, so any positive blur aborts; for example, blur 0.4
        // against threshold 0.3 aborts.
        val blurThreshold: Number = input.config.blurThreshold ?: 0
        val blurState: Boolean = (blurValue.toFloat()) > blurThreshold.toFloat()
        return if (blurState) {
            Stage.Result.Abort(DocumentAnalysisEvent.Blur(captureInfo = input.captureInfo))
        } else Stage.Result.Proceed()
    }
}
