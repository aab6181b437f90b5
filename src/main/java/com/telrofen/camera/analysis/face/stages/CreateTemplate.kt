/*
 * Builds a face template from the stage input and emits it in a Template event while letting the
 * pipeline continue.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceKitWrapper
import com.telrofen.camera.analysis.face.FaceStageInput

internal class CreateTemplate(
    private val faceKitWrapper: FaceKitWrapper
) :
    FaceStage() {
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        // Proceed carries the event, so the template is reported without ending the run.
        return Stage.Result.Proceed(FaceAnalysisEvent.Template(faceKitWrapper.createTemplate(input)))
    }
}
