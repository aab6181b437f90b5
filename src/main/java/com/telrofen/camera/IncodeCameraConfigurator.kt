package com.telrofen.camera

import androidx.camera.core.resolutionselector.AspectRatioStrategy
import androidx.camera.core.resolutionselector.ResolutionSelector

/**
 * The preview and analysis resolutions of the ID and selfie captures: ID capture runs in 16:9,
 * the selfie in 4:3; each takes the largest size the camera offers in that ratio.
 */
object IncodeCameraConfigurator {
    fun idCapturePreviewResolutionSelector(): ResolutionSelector = ratio(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)

    fun idCaptureAnalysisResolutionSelector(): ResolutionSelector = ratio(AspectRatioStrategy.RATIO_16_9_FALLBACK_AUTO_STRATEGY)

    fun selfiePreviewResolutionSelector(): ResolutionSelector = ratio(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)

    fun selfieAnalysisResolutionSelector(): ResolutionSelector = ratio(AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY)

    private fun ratio(strategy: AspectRatioStrategy): ResolutionSelector =
        ResolutionSelector.Builder().setAspectRatioStrategy(strategy).build()
}
