package com.telrofen.camera.analysis.document

/**
 * What the document stages know about one frame, and the thresholds they check against.
 */
class DocumentStageInput(
    val captureInfo: CaptureInfo,
    val config: Config,
) {
    /** A null threshold leaves the check at 0. */
    data class Config(val blurThreshold: Float? = null)
}
