/*
 * Extracts face attributes from the bitmap around both eye positions and stores them on the input
 * for checks such as ClosedEyes.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceStageInput

internal class ExtractAttributes(
    private val faceKit: FaceKitWrapper
) :
    FaceStage() {
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        // requireLandmarks means landmarks must already be set by an earlier stage.
        input.faceAttributes = faceKit.detectFaceAttributes(
            bitmap = input.bitmap,
            rightEye = input.requireLandmarks.rightEye,
            leftEye = input.requireLandmarks.leftEye
        )
        return Stage.Result.Proceed()
    }
}
