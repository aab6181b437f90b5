/*
 * Hands the full frame and the cropped face to the face kit's spoof detection and emits a Liveness
 * event with the returned score. The stage never aborts; the only alternative is the exception
 * from a missing crop.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceStageInput

internal class Liveness(
    private val faceKit: FaceKitWrapper
) : FaceStage() {
    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        val frame = input.bitmap
        val faceBitmap = requireNotNull(input.cropImage, { "Crop image must not be null." })
        val livenessScore = faceKit.detectSpoof(frame, faceBitmap)
        return Stage.Result.Proceed<FaceAnalysisEvent>(FaceAnalysisEvent.Liveness(input.captureInfo, livenessScore))
    }
}
