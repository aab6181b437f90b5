/*
 * Checks whether the capture found a document outline: a non-empty quad proceeds with a
 * BoundsDetected event for the captured side, and anything else aborts as partially visible.
 */
package com.telrofen.camera.analysis.document.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.document.DocumentAnalysisEvent
import com.telrofen.camera.analysis.document.DocumentStageInput

class Bounds : DocumentStage() {
    override fun perform(input: DocumentStageInput, logger: (String) -> Unit): Stage.Result<DocumentAnalysisEvent> {
        val quad = input.captureInfo.quad
        // A null quad compares unequal to true, so it aborts just like an empty one.
        return if (quad?.isNotEmpty() == true) {
            // Once a quad exists the side must be set, or requireNotNull throws.
            Stage.Result.Proceed(DocumentAnalysisEvent.BoundsDetected(side = requireNotNull(input.captureInfo.side)))
        } else {
            Stage.Result.Abort(DocumentAnalysisEvent.NotAligned.PartiallyVisible(captureInfo = input.captureInfo))
        }
    }
}
