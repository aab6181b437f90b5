/*
 * Proceeds without an event only when landmarks exist and report recognition landmarks as
 * detected. Otherwise it aborts with NoLandmarksDetected.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class LandmarksExistence : FaceStage() {

    override fun perform(
        input: FaceStageInput,
        logger: Logger,
    ): Stage.Result<FaceAnalysisEvent> {
        val landmarks = input.landmarks
        // When landmarks is null, the ?. call yields null, which is not equal to true, so the
        // landmarks count as missing.
        val hasRequiredLandmarks = landmarks?.recognitionLandmarksDetected() == true

        return if (hasRequiredLandmarks) {
            Stage.Result.Proceed(null)
        } else {
            Stage.Result.Abort(FaceAnalysisEvent.NoLandmarksDetected(input.captureInfo))
        }
    }

}
