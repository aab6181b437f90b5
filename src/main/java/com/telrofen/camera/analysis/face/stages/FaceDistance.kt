/*
 * Compares the face box with the frame size. A box that reaches past any frame edge aborts as too
 * close, and a box narrower than the configured minimum aborts as too far. Anything else proceeds
 * without an event.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class FaceDistance : FaceStage() {

    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        val metadata = input.faceMetadata

        // A face box reaching past the frame edges counts as too close
        val wrongDistanceEvent = when {
            metadata.nfx < 0 || metadata.nfy < 0 -> FaceAnalysisEvent.WrongDistance.TooClose(input.captureInfo)
            metadata.nfx + metadata.nfw > metadata.frameWidth -> FaceAnalysisEvent.WrongDistance.TooClose(input.captureInfo)
            metadata.nfy + metadata.nfh > metadata.frameHeight -> FaceAnalysisEvent.WrongDistance.TooClose(input.captureInfo)
            // This is reached only when the box lies fully inside the frame, so edge overflow wins
            // over small size. For example, nfw 80 with a minimum of 100 gives TooFar.
            metadata.nfw < input.config.minFaceSizeDimension -> FaceAnalysisEvent.WrongDistance.TooFar(input.captureInfo)
            else -> null
        }

        if (wrongDistanceEvent != null) {
            return Stage.Result.Abort<FaceAnalysisEvent>(wrongDistanceEvent)
        } else {
            return Stage.Result.Proceed<FaceAnalysisEvent>(null)
        }
    }
}
