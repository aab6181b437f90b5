/*
 * Has the face kit estimate the frame's quality and records the score in the capture info. It then
 * proceeds silently on a pass or aborts with LowImageQuality.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceStageInput

internal class FaceQuality(
    private val faceKit: FaceKitWrapper
) : FaceStage() {
    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        val qualityInfo = faceKit.estimateFaceQuality(input.bitmap, input.requireLandmarks)
        // The update comes before the pass check, so the LowImageQuality event below reads
        // captureInfo after the new score is stored.
        input.updateCaptureInfo { current -> current.copy(qualityScore = qualityInfo.qualityScore) }

        return if (qualityInfo.qualityPass) {
            Stage.Result.Proceed<FaceAnalysisEvent>(null)
        } else {
            Stage.Result.Abort<FaceAnalysisEvent>(FaceAnalysisEvent.LowImageQuality(input.captureInfo))
        }
    }
}
