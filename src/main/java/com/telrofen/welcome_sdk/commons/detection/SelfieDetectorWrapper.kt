/*
 * Puts SelfieFaceDetectorKit behind SelfieFaceSettings. setToken creates the kit from its string,
 * and setAttemptLimit forwards its value as the thread count. getToken, getSelfieStatus and
 * getAttempts return fixed values, the last a raw resource id. Setters return this for chaining,
 * starting with setToken.
 */
package com.telrofen.welcome_sdk.commons.detection

import com.telrofen.core_light.R
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit

class SelfieDetectorWrapper : SelfieFaceSettings {
    /**
     * Unset until setToken runs. Calling setAttemptLimit or getSelfieFaceDetectorKit earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var detectorKit: SelfieFaceDetectorKit
    override fun setToken(message: String) = createKit(message)
    override fun setAttemptLimit(score: Int) = setThreads(score, 0)
    override fun getToken(): String =
        "selfie_facedetector.encnnmodelv2"
    override fun getSelfieStatus(): String =
        "e06708bb015253e411d52d306a025944ce435d725b35c6022669aa13aa4f1027"
    override fun getAttempts(): Int =
        R.raw.selfie_facedetector
    private fun createKit(message: String): SelfieDetectorWrapper {
        detectorKit = SelfieFaceDetectorKit(message)
        return this
    }
    // The second argument is ignored; 0 is always passed to the kit.
    private fun setThreads(numThreads: Int, unusable: Int): SelfieDetectorWrapper {
        detectorKit.setNumThreads(numThreads, 0)
        return this
    }
    override fun getSelfieFaceDetectorKit(): SelfieFaceDetectorKit =
        detectorKit
}
