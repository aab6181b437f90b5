package com.telrofen.camera.analysis.document

import android.graphics.Bitmap
import com.telrofen.camera.analysis.FrameAnalyzer
import com.telrofen.camera.analysis.Stage
import com.telrofen.camera.analysis.document.stages.Blur
import com.telrofen.camera.analysis.document.stages.Bounds
import com.telrofen.camera.commons.utils.Side
import com.telrofen.recogkitandroid.IdCaptureKitAndroid

/**
 * The ID frame analyzer: finds the document's outline and side with the ID capture kit, checks that
 * it fills the capture frame, is sharp (when the kit measures blur) and bright enough, and then
 * reports its orientation, side and the frame as a capture candidate. It stops at the first check
 * that fails, with the event that tells why.
 */
class DocumentAnalyzer private constructor(
    private val config: Config,
    private val documentKit: DocumentKitWrapper,
    private val imageKit: ImageKitWrapper,
) : FrameAnalyzer<DocumentAnalysisEvent> {

    /** How much of the frame's longer side the document's longer side must take, as fractions. */
    data class DocumentSizeConstraint(val minSizeRatio: Float = 0.5f, val maxSizeRatio: Float = 1f)

    data class Config(
        val debug: Boolean = false,
        val documentSizeConstraintProvider: () -> DocumentSizeConstraint = { DocumentSizeConstraint() },
        val blurThreshold: Float? = null,
        // The centre brightness (0-255) under which a frame is too dark to read.
        val minBrightness: Float = 50f,
    )

    private val stageConfig = DocumentStageInput.Config(blurThreshold = config.blurThreshold)

    override fun analyze(frame: Bitmap): List<DocumentAnalysisEvent> {
        val result = documentKit.detectId(frame)
        val quad = result.quad
        val side = when (result.side) {
            IdCaptureKitAndroid.SIDE_FRONT -> Side.FRONT
            IdCaptureKitAndroid.SIDE_BACK -> Side.BACK
            else -> null
        }
        val width = quad?.let { points -> points.maxOf { it.x } - points.minOf { it.x } } ?: 0
        val height = quad?.let { points -> points.maxOf { it.y } - points.minOf { it.y } } ?: 0
        val captureInfo = CaptureInfo(quad = quad, side = side, isVertical = height > width, blur = result.blur)
        val log: (String) -> Unit = { if (config.debug) timber.log.Timber.d(it) }

        // An outline the kit could not tell the side of is no ID.
        if (!quad.isNullOrEmpty() && side == null) {
            return listOf(DocumentAnalysisEvent.NoDocumentDetected(captureInfo))
        }
        val events = mutableListOf<DocumentAnalysisEvent>()
        val input = DocumentStageInput(captureInfo, stageConfig)
        val stages = if (captureInfo.blur != null) listOf(Bounds(), Blur()) else listOf(Bounds())
        for (stage in stages) {
            when (val stageResult = stage.perform(input, log)) {
                is Stage.Result.Proceed -> stageResult.event?.let { events.add(it) }
                is Stage.Result.Abort -> {
                    events.add(stageResult.event)
                    return events
                }
            }
        }
        val constraint = config.documentSizeConstraintProvider()
        val sizeRatio = maxOf(width, height).toFloat() / maxOf(frame.width, frame.height)
        if (sizeRatio < constraint.minSizeRatio || sizeRatio > constraint.maxSizeRatio) {
            events.add(DocumentAnalysisEvent.NotAligned.PartiallyVisible(captureInfo))
            return events
        }
        if (imageKit.getCenterBrightnessLevel(frame) < config.minBrightness) {
            events.add(DocumentAnalysisEvent.TooDark(captureInfo))
            return events
        }
        events.add(DocumentAnalysisEvent.Orientation(isVertical = height > width))
        events.add(DocumentAnalysisEvent.IdTypeExtracted(idType = captureInfo.idType, side = side))
        events.add(DocumentAnalysisEvent.CaptureCandidateGenerated(frame, captureInfo))
        return events
    }

    companion object {
        /** Null without the ID capture kit, so the capture falls back to manual. */
        fun initOrNull(idCaptureKit: IdCaptureKitAndroid?, config: Config): DocumentAnalyzer? {
            if (idCaptureKit == null) return null
            return DocumentAnalyzer(config, DocumentKitWrapper(idCaptureKit), ImageKitWrapper())
        }
    }
}
