package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

/** Receives the analysis's debug messages. */
internal typealias DebugLogger = (String) -> Unit

/** The logger as the other half of the stages names it: the same, possibly absent, debug logger. */
internal typealias Logger = DebugLogger?

/**
 * A step of the face analysis; it reads and fills the frame's [FaceStageInput].
 */
internal abstract class FaceStage : Stage<FaceAnalysisEvent> {
    abstract fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent>
}
