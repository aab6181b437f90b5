/*
 * Measures the brightness at the centre of the frame bitmap and stores it in the capture info, so
 * later events carry it; this stage never stops the pipeline.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput
import com.telrofen.recogkitandroid.ImageProcessingKit

internal class BrightnessInfo : FaceStage() {
    override fun perform(
        input: FaceStageInput,
        logger: DebugLogger?
    ): Stage.Result<FaceAnalysisEvent> {

        // The copy keeps every other capture-info field unchanged.
        input.updateCaptureInfo { old ->
            old.copy(brightness = ImageProcessingKit.getCenterBrightnessLevel(input.bitmap))
        }
        return Stage.Result.Proceed()
    }
}
