/*
 * Forwards each face-stage request to the one kit that handles it, so the stages hold only this
 * wrapper. Most methods pass their arguments straight through. estimateFaceQuality and
 * createTemplate add small steps of their own.
 */
package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import android.graphics.PointF
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.FaceAttributes
import com.telrofen.recogkitandroid.FaceAttributesDetectorKitAndroid
import com.telrofen.recogkitandroid.FacePadKitAndroid
import com.telrofen.recogkitandroid.RecogKitAndroid
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit
import com.telrofen.recogkitandroid.SelfieFaceQualityKitAndroid

/**
 * The face stages' access to the recognition kits.
 */
internal class FaceKitWrapper(
    private val faceDetectorKit: SelfieFaceDetectorKit,
    private val faceQualityKit: SelfieFaceQualityKitAndroid,
    private val recogKit: RecogKitAndroid,
    private val faceAttributesKit: FaceAttributesDetectorKitAndroid,
    private val faceAntiSpoofingKit: FacePadKitAndroid,
) {
    /** The outcome of the quality check: the score and whether it reaches the kit's threshold. */
    data class QualityInfo(val qualityScore: Float, val qualityPass: Boolean)

    fun detectFace(bitmap: Bitmap, threshold: Float): List<Face> = faceDetectorKit.detect(bitmap, threshold)

    fun detectFaceAttributes(bitmap: Bitmap, rightEye: PointF?, leftEye: PointF?): FaceAttributes =
        faceAttributesKit.detectFaceAttributes(bitmap, rightEye, leftEye)

    fun estimateFaceQuality(bitmap: Bitmap, landmarks: FaceLandmarks): QualityInfo {
        /**
         * The score is computed from the right and left eye points only. The kit's passes() judges
         * that score, so the wrapper adds no threshold of its own.
         */
        val score = faceQualityKit.estimateQuality(bitmap, landmarks.rightEye, landmarks.leftEye)
        return QualityInfo(score, faceQualityKit.passes(score))
    }

    /**
     * The third argument to detectSpoof is fixed at 1 for every call.
     */
    fun detectSpoof(frame: Bitmap, face: Bitmap): Float = faceAntiSpoofingKit.detectSpoof(frame, face, 1)

    /**
     * Needs cropImage to have been set by an earlier stage. If it is null, requireNotNull throws
     * IllegalArgumentException, which FaceAnalyzer.analyze reports as an Error event.
     */
    fun createTemplate(input: FaceStageInput): String =
        recogKit.createTemplate(requireNotNull(input.cropImage) { "Crop image must not be null." })
}
