package com.telrofen.welcome_sdk.commons.face_detection

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.Face

/**
 * A face detector of the recognition kit: finds the faces in a frame, once its model is loaded.
 */
interface IFaceDetector {
    fun isOperational(): Boolean

    fun detect(frame: Bitmap): ArrayList<Face>
}
