/*
 * Stops analysis when the face attributes report closed eyes, but only while the closed-eyes check
 * is enabled in the configuration.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class ClosedEyes : FaceStage() {
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        // This fails with an exception, not an abort event, when attributes were never set.
        val attributes = requireNotNull(input.faceAttributes) { "Check if ExtractAttributes stage is executed before." }
        // With the check disabled, closed eyes never abort the frame.
        if (input.config.isClosedEyesCheckEnabled && attributes.closedEyes) {
            return Stage.Result.Abort(FaceAnalysisEvent.ClosedEyesDetected(input.captureInfo))
        }
        return Stage.Result.Proceed()
    }
}
