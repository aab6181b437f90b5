package com.telrofen.camera.analysis.face.stages

import android.graphics.Bitmap

import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.face.FaceAnalysisEvent
import com.telrofen.camera.analysis.face.FaceStageInput
import kotlin.math.abs

internal class CropImage : FaceStage() {
    override fun perform(input: FaceStageInput, logger: DebugLogger?): Stage.Result<FaceAnalysisEvent> {
        // Face crop rectangle is converted to whole pixels before cropping.
        val cutFaceX = input.faceMetadata.nfx.toInt()
        val cutFaceY = input.faceMetadata.nfy.toInt()
        val cutFaceWidth = input.faceMetadata.nfw.toInt()
        val cutFaceHeight = input.faceMetadata.nfh.toInt()

        val cropImage = cropBitmap(input.bitmap, cutFaceX, cutFaceY, cutFaceWidth, cutFaceHeight)
        // Stored on the input so later stages can use the crop.
        input.cropImage = cropImage
        return Stage.Result.Proceed(FaceAnalysisEvent.Crop(input.captureInfo, cropImage))
    }

    /**
     * Crop a sub-image of the given size from the input bitmap
     *
     * Pixels not covered by the source are filled with a constant color
     */
    private fun cropBitmap(bitmap: Bitmap, x: Int, y: Int, width: Int, height: Int): Bitmap {
        // Prepare the target bitmap with the same config and the desired crop-size
        val config = bitmap.config ?: Bitmap.Config.ARGB_8888
        // Target always has the requested size, even when the crop reaches outside the source.
        val targetBitmap: Bitmap = Bitmap.createBitmap(width, height, config)

        // Calculate how much of the desired crop is outside the source and how much is inside
        val outsideStartX = abs(0.coerceAtMost(x))
        // Only the right and bottom overruns shrink the copied area.
        val outsideEndX = abs(0.coerceAtMost(bitmap.width - (x + width)))
        val outsideEndY = abs(0.coerceAtMost(bitmap.height - (y + height)))
        val widthInside = width - outsideEndX
        val heightInside = height - outsideEndY

        // When nothing of the crop is inside, the target is returned without copying.
        if (widthInside > 0) {
            if (heightInside > 0) {
                val cutout = IntArray(targetBitmap.width * targetBitmap.height)
                // Every pixel the source does not cover keeps this constant fill color.
                cutout.fill(-2147483647)
                // Source pixels land starting at column outsideStartX of the first target row.
                bitmap.getPixels(cutout, outsideStartX, targetBitmap.width, x, y, widthInside, heightInside)
                targetBitmap.setPixels(cutout, 0, targetBitmap.width, 0, 0, targetBitmap.width, targetBitmap.height)
            }
        }

        return targetBitmap
    }
}
