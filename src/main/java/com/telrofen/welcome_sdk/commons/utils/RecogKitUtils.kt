package com.telrofen.welcome_sdk.commons.utils

import timber.log.Timber

object RecogKitUtils {

    /**
     * Whether the app ships the face recognition model package, so the full recognition kit (face
     * recognition, liveness and attributes) can be loaded; without it only the face detectors are.
     */
    @JvmStatic
    fun isFullRecogKitAvailable(): Boolean {
        return try {
            Class.forName("com.telrofen.model_face_recognition.R")
            true
        } catch (e: ClassNotFoundException) {
            Timber.e(e)
            false
        }
    }
}
