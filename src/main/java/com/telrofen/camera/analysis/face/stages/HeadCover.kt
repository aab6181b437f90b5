/*
 * Aborts with HeadCoverDetected when the head-cover check is enabled in config and the extracted
 * attributes report headwear. Otherwise it proceeds without an event.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class HeadCover : FaceStage() {
    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        // This throws IllegalArgumentException even when the check is disabled, because the
        // attributes are required before the config flag is read.
        val faceAttributes = requireNotNull(
            input.faceAttributes,
            { "Check if ExtractAttributes stage is executed before." }
        )

        if (input.config.isHeadCoverCheckEnabled && faceAttributes.headwear) {
            return Stage.Result.Abort<FaceAnalysisEvent>(
                FaceAnalysisEvent.HeadCoverDetected(input.captureInfo)
            )
        }

        return Stage.Result.Proceed<FaceAnalysisEvent>(null)
    }
}
