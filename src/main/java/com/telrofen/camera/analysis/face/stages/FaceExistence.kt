/*
 * Aborts with NoFaceDetected when the face list is empty. With one or more faces it proceeds and
 * emits FaceDetected. Both events carry the current capture info.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class FaceExistence : FaceStage() {
    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        return if (input.faces.isEmpty()) {
            Stage.Result.Abort<FaceAnalysisEvent>(FaceAnalysisEvent.NoFaceDetected(input.captureInfo))
        } else {
            Stage.Result.Proceed<FaceAnalysisEvent>(FaceAnalysisEvent.FaceDetected(input.captureInfo))
        }
    }
}
