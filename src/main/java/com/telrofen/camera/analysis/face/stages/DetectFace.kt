/*
 * Runs face detection on the frame bitmap with the configured threshold and stores the found faces
 * on the input for later stages, timing the call for debug logging.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceStageInput

internal class DetectFace(
    private val faceKitWrapper: FaceKitWrapper
) : FaceStage() {
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        val start = System.currentTimeMillis()
        // Later stages read requireFace and landmarks from this result.
        input.faces = faceKitWrapper.detectFace(input.bitmap, input.config.faceDetectorThreshold)
        val end = System.currentTimeMillis()
        val timeDiff = end - start

        // An empty result still proceeds, so stages that need a face must cope with none.
        if (input.faces.isNotEmpty()) {
            logger?.invoke("    Detected face size width: ${input.requireFace.rect.width}," +
                    " height: ${input.requireFace.rect.height}")
            logger?.invoke("    face detection took:" + timeDiff + ". Found faces: " + input.faces.size)
        }
        return Stage.Result.Proceed()
    }
}
