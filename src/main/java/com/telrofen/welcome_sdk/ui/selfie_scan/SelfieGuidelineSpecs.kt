package com.telrofen.welcome_sdk.ui.selfie_scan

import android.content.Context
import android.content.res.Resources
import androidx.compose.ui.geometry.Offset
import com.telrofen.camera.analysis.face.FaceAnalyzer
import com.telrofen.welcome_sdk.ui.selfie_scan.state.CameraPreviewParams

/**
 * Where the selfie guideline circle sits on the screen, and which faces the analysis accepts for it.
 */
internal object SelfieGuidelineSpecs {
    /** The circle's radius as a share of the screen width. */
    private const val RADIUS_RATIO = 0.4f

    /** The circle's centre, as a share of the screen height from the top. */
    private const val CENTER_Y_RATIO = 0.42f

    /** How much larger than the circle the outline around it is drawn. */
    private const val OUTLINE_RATIO = 1.08f

    /** The smallest face the capture takes, as a share of the circle's diameter. */
    private const val MIN_FACE_RATIO = 0.5f

    /** The part of the frame, as fractions of its size, a face must lie wholly in. */
    val faceSizeConstraint = FaceAnalyzer.FaceSizeConstraint(minX = 0.1f, minY = 0.1f, maxX = 0.9f, maxY = 0.9f)

    fun generateCameraPreviewParams(resources: Resources): CameraPreviewParams {
        val width = resources.displayMetrics.widthPixels.toFloat()
        val height = resources.displayMetrics.heightPixels.toFloat()
        val radius = width * RADIUS_RATIO
        val outlineSize = radius * 2 * OUTLINE_RATIO
        val outlineOffset = (outlineSize - radius * 2) / 2
        return CameraPreviewParams(
            radius = radius,
            center = Offset(width / 2, height * CENTER_Y_RATIO),
            outlineSize = outlineSize,
            outlineYOffset = outlineOffset,
            outlineXOffset = outlineOffset
        )
    }

    /** The smallest face width, in the preview's pixels, the capture takes for [params]' circle. */
    fun getMinFaceSizeDimension(context: Context, params: CameraPreviewParams): Float {
        val screenWidth = context.resources.displayMetrics.widthPixels.toFloat()
        return minOf(params.size, screenWidth) * MIN_FACE_RATIO
    }
}
