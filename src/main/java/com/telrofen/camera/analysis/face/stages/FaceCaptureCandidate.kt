/*
 * Packages the full frame, the cropped face, the current capture info and the face coordinates
 * into a capture-candidate event, then proceeds with it. It depends on cropImage having been
 * filled earlier.
 */
package com.telrofen.camera.analysis.face.stages

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput

internal class FaceCaptureCandidate : FaceStage() {
    override fun perform(input: FaceStageInput, logger: Logger): Stage.Result<FaceAnalysisEvent> {
        val frame = input.bitmap
        // requireNotNull throws IllegalArgumentException with this message when cropImage is null.
        val faceBitmap = requireNotNull(
            input.cropImage,
            { "Check if Crop stage is executed before FaceCaptureCandidate stage" }
        )
        val currentFaceCaptureInfo = input.captureInfo
        val faceCoordinates = input.toFaceCoordinatesMap()

        val candidateEvent = FaceAnalysisEvent.FaceCaptureCandidateGenerated(
            frame,
            faceBitmap,
            currentFaceCaptureInfo,
            faceCoordinates
        )

        return Stage.Result.Proceed<FaceAnalysisEvent>(candidateEvent)
    }
}
