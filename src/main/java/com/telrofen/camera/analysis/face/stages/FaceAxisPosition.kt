/*
 * Aborts the frame when the face's yaw or roll goes beyond the configured tilt angle, telling
 * which way the head is turned or tilted.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput
import kotlin.math.abs

internal class FaceAxisPosition: FaceStage() {
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        val yaw = input.requireFace.yaw
        val roll = input.requireFace.roll
        // Limits are compared with absolute values, so both directions share one angle.
        val yawTilted = abs(yaw) > input.config.faceTiltRotationAngle
        val rollTilted = abs(roll) > input.config.faceTiltRotationAngle

        // Yaw is checked before roll, so yaw wins when both are over the limit; with a limit of
        // 15, yaw 20 gives Rotated.Right, yaw −20 gives Rotated.Left, and yaw 5 with roll 20 gives
        // Tilted.Left.
        val event = when {
            yawTilted && yaw > 0 -> FaceAnalysisEvent.FaceRotated.Right(input.captureInfo)
            yawTilted -> FaceAnalysisEvent.FaceRotated.Left(input.captureInfo)
            rollTilted && roll > 0 -> FaceAnalysisEvent.FaceTilted.Left(input.captureInfo)
            rollTilted -> FaceAnalysisEvent.FaceTilted.Right(input.captureInfo)
            else -> return Stage.Result.Proceed()
        }
        return Stage.Result.Abort(event)
    }
}
