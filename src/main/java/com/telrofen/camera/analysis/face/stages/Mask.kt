/*
 * Aborts with MaskDetected when mask checking is enabled in config and the extracted attributes
 * report a mask. Otherwise it proceeds without an event.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class Mask : FaceStage() {
    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        // The attributes must be present even when the mask check is disabled, since
        // requireNotNull runs before the flag is tested.
        val faceAttributes = requireNotNull(
            input.faceAttributes,
            { "Check if ExtractAttributes stage is executed before." }
        )
        if (input.config.isMaskCheckEnabled && faceAttributes.mask) {
            return Stage.Result.Abort<FaceAnalysisEvent>(
                FaceAnalysisEvent.MaskDetected(input.captureInfo)
            )
        }
        return Stage.Result.Proceed<FaceAnalysisEvent>(null)
    }
}
