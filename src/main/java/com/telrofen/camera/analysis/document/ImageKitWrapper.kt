/*
 * Exposes the static ImageProcessingKit center-brightness call through an instance method.
 */
package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.recogkitandroid.ImageProcessingKit

class ImageKitWrapper {

    fun getCenterBrightnessLevel(bitmap: Bitmap): Float {
        return ImageProcessingKit.getCenterBrightnessLevel(bitmap)
    }
}
