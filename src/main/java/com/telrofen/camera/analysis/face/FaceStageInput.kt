package com.telrofen.camera.analysis.face

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face
import com.telrofen.recogkitandroid.FaceAttributes

/**
 * What the face stages know about one frame; each stage reads what earlier stages filled in.
 */
internal class FaceStageInput(
    val bitmap: Bitmap,
    val config: FaceAnalyzer.Config,
    captureInfo: FaceCaptureInfo = FaceCaptureInfo(),
) {
    var faces: List<Face> = emptyList()
    var faceAttributes: FaceAttributes? = null
    var cropImage: Bitmap? = null

    var captureInfo: FaceCaptureInfo = captureInfo
        private set

    /** The first detected face; only for stages that run after a face was found. */
    val requireFace: Face
        get() = faces.first()

    val landmarks: FaceLandmarks?
        get() = faces.firstOrNull()?.let { FaceLandmarks.of(it) }

    val requireLandmarks: FaceLandmarks
        get() = requireNotNull(landmarks) { "No face detected." }

    val faceMetadata: FaceMetadata
        get() = requireFace.rect.let {
            FaceMetadata(bitmap.width.toFloat(), bitmap.height.toFloat(), it.x, it.y, it.width, it.height)
        }

    fun updateCaptureInfo(update: (FaceCaptureInfo) -> FaceCaptureInfo) {
        captureInfo = update(captureInfo)
    }

    /** The face box, as sent with a capture. */
    fun toFaceCoordinatesMap(): Map<String, Float> = requireFace.rect.let {
        mapOf("x" to it.x, "y" to it.y, "width" to it.width, "height" to it.height)
    }
}
