/*
 * Passes a bitmap frame to the injected ID capture kit and returns its result.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

class DocumentKitWrapper(
    private val idCaptureKit: IdCaptureKitAndroid
) {

    /**
     * The kit's result is returned unchanged.
     */
    fun detectId(frame: Bitmap): IdCaptureKitAndroid.Result {
        return idCaptureKit.captureId(frame)
    }
}
