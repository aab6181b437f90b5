/*
 * Checks that the detected face's bounding box lies inside a size-and-position window, reporting a
 * face-outside-constraint event if it does not. The box edges are divided by the frame width or
 * height so they can be compared with the constraint's min and max limits. The constraint comes
 * from a supplied function, so it is read fresh on every frame.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.camera.analysis.face.FaceStageInput

internal class Bounds(
    private val faceSizeConstraintFunc: () -> FaceAnalyzer.FaceSizeConstraint
) : FaceStage() {
    /**
     * Needs a face from an earlier detection stage, because requireFace is read here.
     */
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        val frameWidth = input.faceMetadata.frameWidth
        val frameHeight = input.faceMetadata.frameHeight
        val faceBoundsStartX = input.requireFace.rect.x / frameWidth
        val faceBoundsStartY = input.requireFace.rect.y / frameHeight
        // End edges are the origin plus the size, so each edge is checked on its own.
        val faceBoundsEndX = (input.requireFace.rect.x + input.requireFace.rect.width) / frameWidth
        val faceBoundsEndY = (input.requireFace.rect.y + input.requireFace.rect.height) / frameHeight

        logger?.invoke("Frame: $frameWidth x $frameHeight, FB:" +
                "$faceBoundsStartX, y:$faceBoundsStartY, " +
                "xE:$faceBoundsEndX, yE:$faceBoundsEndY), fsc: ${faceSizeConstraintFunc.invoke()}")

        val constraint = faceSizeConstraintFunc.invoke()
        // All four edges must be inside; an edge exactly on a limit still passes.
        if (faceBoundsStartX >= constraint.minX &&
            faceBoundsEndX <= constraint.maxX &&
            faceBoundsStartY >= constraint.minY &&
            faceBoundsEndY <= constraint.maxY
        ) {
            return Stage.Result.Proceed()
        }
        // Abort stops the stages that follow for this frame.
        return Stage.Result.Abort(FaceAnalysisEvent.FaceNotInConstraint(input.captureInfo))
    }
}
