package com.telrofen.welcome_sdk.ui.id_capture

import android.view.View
import androidx.compose.ui.geometry.Rect
import com.telrofen.camera.analysis.document.DocumentAnalyzer
import com.telrofen.welcome_sdk.modules.IdScan

/**
 * The guideline frame the ID capture draws over the camera preview: a rectangle in the document's
 * proportions (an ID card 85.6 x 54 mm, a passport page 125 x 88 mm), as wide as the preview allows
 * less the margins, centred in it. Upright documents swap the proportions.
 */
object CaptureGuidelineSpecs {
    private const val ID_CARD_RATIO = 85.6f / 54f
    private const val PASSPORT_RATIO = 125f / 88f

    /** Share of the preview's width the frame leaves free on each side. */
    private const val SIDE_MARGIN = 0.06f

    /** How much smaller the frame is drawn when the preview is condensed for a short screen. */
    private const val CONDENSED_SCALE = 0.85f

    /** The frame for [documentType] in the preview [domain], in the preview's pixels. */
    fun deriveCaptureGuidelineSize(
        documentType: IdScan.IdType,
        vertical: Boolean,
        domain: View,
        condensePreviewIdNeeded: Boolean = false,
    ): Rect {
        val width = domain.width.toFloat()
        val height = domain.height.toFloat()
        val ratio = if (documentType == IdScan.IdType.PASSPORT) PASSPORT_RATIO else ID_CARD_RATIO
        // width / height of the frame itself
        val frameRatio = if (vertical) 1f / ratio else ratio
        var frameWidth = width * (1f - 2f * SIDE_MARGIN)
        var frameHeight = frameWidth / frameRatio
        val maxHeight = height * (1f - 2f * SIDE_MARGIN)
        if (frameHeight > maxHeight) {
            frameHeight = maxHeight
            frameWidth = frameHeight * frameRatio
        }
        if (condensePreviewIdNeeded) {
            frameWidth *= CONDENSED_SCALE
            frameHeight *= CONDENSED_SCALE
        }
        val left = (width - frameWidth) / 2f
        val top = (height - frameHeight) / 2f
        return Rect(left, top, left + frameWidth, top + frameHeight)
    }

    /** The frame for the screen's [captureFrameSpec]. */
    fun deriveCaptureGuidelineSize(
        captureFrameSpec: CaptureUiState.CaptureFrameSpec,
        previewView: View,
        condensePreviewIdNeeded: Boolean,
    ): Rect = deriveCaptureGuidelineSize(
        captureFrameSpec.documentType.toIdType(),
        captureFrameSpec.vertical,
        previewView,
        condensePreviewIdNeeded,
    )

    /**
     * The document sizes the analysis takes when the frame spans [guidelineSizeRatio] of the
     * preview's longer side: from a little smaller than the frame to a little larger. The analysis
     * compares longer sides, so an upright frame gives the same bounds.
     */
    fun deriveDocumentSizeConstraint(vertical: Boolean, guidelineSizeRatio: Float) =
        DocumentAnalyzer.DocumentSizeConstraint(
            minSizeRatio = guidelineSizeRatio * 0.8f,
            maxSizeRatio = minOf(1f, guidelineSizeRatio * 1.2f),
        )
}
