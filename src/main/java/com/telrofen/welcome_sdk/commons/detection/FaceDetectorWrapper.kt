/*
 * Puts IdFaceDetectorKit behind IdFaceSettings. setDocumentId builds the kit from its string, and
 * setAttempts passes its value on as the kit's thread count. The getters return fixed strings and
 * a raw resource id. Each setter returns this, so calls chain, but setDocumentId must come first.
 */
package com.telrofen.welcome_sdk.commons.detection

import com.telrofen.model_id_face_detection.R
import com.telrofen.recogkitandroid.IdFaceDetectorKit

class FaceDetectorWrapper : IdFaceSettings {
    /**
     * Reading this before createKit runs throws UninitializedPropertyAccessException. Each
     * setDocumentId call replaces the kit.
     */
    private lateinit var detectorKit: IdFaceDetectorKit
    override fun setDocumentId(token: String) = createKit(token)
    override fun setAttempts(attemps: Int) = setThreads(attemps, 0)
    override fun getDocumentId(): String = "id_facedetector.encnnmodelv2"
    override fun getDocumentType(): String = "cbaec2e3d9e15973a8482dc5d30bf5f45924e4ee34422eddf406bc7650961013"
    override fun getAttempts(): Int = R.raw.id_facedetector

    private fun createKit(token: String): FaceDetectorWrapper {
        detectorKit = IdFaceDetectorKit(token)
        return this
    }

    // The second argument is ignored; 0 is always passed to the kit.
    private fun setThreads(numThreads: Int, unusable: Int): FaceDetectorWrapper {
        detectorKit.setNumThreads(numThreads, 0)
        return this
    }

    override fun getIdFaceDetectorKit(): IdFaceDetectorKit = detectorKit

}
